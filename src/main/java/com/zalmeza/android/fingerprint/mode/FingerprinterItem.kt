package com.zalmeza.android.fingerprint.mode

import android.os.Parcel
import android.os.Parcelable
import unnamed.ParcelCreator

/**
 * Fingerprinter item.
 *
 * @property id The item id
 * @property title The item title
 * @property description The item description as list of [FingerprintSectionDescription]
 * @property fingerprintValue The item fingerprint value
 *
 */
public data class FingerprinterItem(
    val id: String,
    val title: String,
    val description: ArrayList<FingerprintSectionDescription>,
    val fingerprintValue: String
) : Parcelable {

    public companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        public val CREATOR: Parcelable.Creator<FingerprinterItem> =
            ParcelCreator(3) as Parcelable.Creator<FingerprinterItem>

    }

    // Hash and string forms take the fingerprint value before the description
    public override fun hashCode(): Int {
        // Uses the same four properties as the generated equals, so equal items always hash
        // equally.
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + fingerprintValue.hashCode()
        return 31 * result + description.hashCode()
    }

    public override fun toString(): String =
        "FingerprinterItem(id=$id, title=$title, fingerprintValue=$fingerprintValue, description=$description)"

    public override fun describeContents(): Int = 0

    /**
     * Layout is id, title, fingerprintValue, section count, then each section inline via its own
     * writeToParcel; CREATOR must read in this order.
     */
    public override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(fingerprintValue)
        out.writeInt(description.size)
        description.forEach {
            it.writeToParcel(out, flags)
        }
    }
}
