/*
 * Holds one currency-tagged limit (current, minimum, maximum and remaining amounts) with an on/off
 * status, and lets Android pass it as a Parcel: writeToParcel flattens the fields, and the Creator
 * exposed as CREATOR rebuilds them.
 */
package com.solravia.parentmodule.Model.Pcard

import android.os.Parcel
import android.os.Parcelable

data class UsageLimit(
    val ccyCode: String,
    var curLimit: Int,
    val id: String,
    val info: String = "",
    val label: String,
    val maxLimit: Int,
    val minLimit: Int,
    val remainingLimit: Int,
    var status: Boolean
):Parcelable {

    /**
     * Write order must match the positional read order in createFromParcel, because a Parcel
     * stores values without field names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ccyCode)
        dest.writeInt(curLimit)
        dest.writeString(id)
        dest.writeString(info)
        dest.writeString(label)
        dest.writeInt(maxLimit)
        dest.writeInt(minLimit)
        dest.writeInt(remainingLimit)
        // Stored as 1 or 0; createFromParcel treats any nonzero value as true.
        dest.writeInt(if (status) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UsageLimit> {
        override fun createFromParcel(parcel: Parcel): UsageLimit {
            return UsageLimit(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<UsageLimit?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is where Android looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UsageLimit> = Creator()
    }

}
