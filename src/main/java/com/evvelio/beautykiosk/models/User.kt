/*
 * Holds a user's username and role, optional name and contact fields, and a display name, and
 * supports Android Parcel round-trips.
 */
package com.evvelio.beautykiosk.models

import android.os.Parcel
import android.os.Parcelable

data class User(
    val username: String,
    val email: String?,
    val first_name: String?,
    val last_name: String?,
    val phone: String?,
    val role: String
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(username)
        dest.writeString(email)
        dest.writeString(first_name)
        dest.writeString(last_name)
        dest.writeString(phone)
        dest.writeString(role)
    }

    override fun describeContents(): Int = 0

    fun getFullName(): String {
        // Joins the non-null name parts with a space, so first_name "Ana" and last_name null give
        // "Ana".
        val fullName = listOfNotNull(first_name, last_name).joinToString(" ")
        // A blank join, such as "" and " ", falls back to username.
        return if (fullName.isNotBlank()) fullName else username
    }

    class Creator : Parcelable.Creator<User> {
        /**
         * Reads six strings in write order, and username and role must not be null.
         */
        override fun createFromParcel(parcel: Parcel): User {
            return User(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = Creator()
    }
}
