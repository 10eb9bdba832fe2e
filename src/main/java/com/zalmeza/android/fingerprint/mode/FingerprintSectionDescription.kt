/*
 * Parcelable record of a section name and its serializable fields, written as the name, then the
 * field count, then each field in order.
 */
package com.zalmeza.android.fingerprint.mode

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import unnamed.ParcelCreator

/**
 * Fingerprinter item description section.
 *
 * @property name The section name
 * @property fields The section fields
 *
 */
public data class FingerprintSectionDescription(
    val name: String,
    val fields: ArrayList<Serializable>
) : Parcelable {

    public companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        public val CREATOR: Parcelable.Creator<FingerprintSectionDescription> =
            ParcelCreator(2) as Parcelable.Creator<FingerprintSectionDescription>

    }

    public override fun describeContents(): Int = 0

    public override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeInt(fields.size)
        fields.forEach {
            out.writeSerializable(it)
        }
    }
}
