/*
 * Links a provider to a partner with two permission flags, a code and an active flag, and lets the
 * record travel through an Android Parcel.
 */
package com.evvelio.beautykiosk.models

import android.os.Parcel
import android.os.Parcelable

data class PartnerRelationship(
    val id: Int,
    val provider_id: Int,
    val partner_id: Int,
    val can_view_calendar: Boolean,
    val can_make_bookings: Boolean,
    val partner_code: String,
    val is_active: Boolean
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(provider_id)
        dest.writeInt(partner_id)
        // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (can_view_calendar) 1 else 0)
        dest.writeInt(if (can_make_bookings) 1 else 0)
        dest.writeString(partner_code)
        dest.writeInt(if (is_active) 1 else 0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<PartnerRelationship> {
        override fun createFromParcel(parcel: Parcel): PartnerRelationship {
            // Reads fields in exactly the write order, and a null partner_code makes !! throw.
            return PartnerRelationship(parcel.readInt(),parcel.readInt(),parcel.readInt(),parcel.readInt() != 0,parcel.readInt() != 0, parcel.readString()!!,parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<PartnerRelationship?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PartnerRelationship> = Creator()
    }
}
