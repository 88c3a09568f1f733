/*
 * A serializable single-field record that can also pass through Android parcels. writeToParcel
 * writes the nullable string, and CREATOR reads it back from the same position, so both must
 * change together if fields are added.
 */
package com.drasator.tech.yahoo.ads.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class BodyDto(
    val E: String?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(E)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BodyDto> = object : Parcelable.Creator<BodyDto> {
            override fun createFromParcel(parcel: Parcel): BodyDto {
                // A null string written by writeToParcel is read back as null.
                return BodyDto(parcel.readString())
            }

            override fun newArray(size: Int): Array<BodyDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
