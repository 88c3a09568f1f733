/*
 * Holds the text fields of one email-style ad so it can move both as kotlinx serialization data
 * and through an Android Parcel. writeToParcel writes the eight nullable strings in declaration
 * order, and Creator rebuilds the object by reading them back in that order, so adding or moving a
 * field means changing both methods together.
 */
package com.drasator.tech.yahoo.ads.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class EmailContent(
    val Title: String?,
    val From: String?,
    val Subject: String?,
    val Body: String?,
    val AdvertiserUrl: String?,
    val Keyword: String?,
    val Hotspot: String?,
    val CTA: String?
) : Parcelable {

    /**
     * Each nullable string goes through writeString, so a null field comes back as null after the
     * round trip.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(Title)
        out.writeString(From)
        out.writeString(Subject)
        out.writeString(Body)
        out.writeString(AdvertiserUrl)
        out.writeString(Keyword)
        out.writeString(Hotspot)
        out.writeString(CTA)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by that name when
         * unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EmailContent> = Creator()
    }

    class Creator : Parcelable.Creator<EmailContent> {
        // Fields are read in the same order writeToParcel writes them.
        override fun createFromParcel(parcel: Parcel): EmailContent {
            return EmailContent(
                Title = parcel.readString(),
                From = parcel.readString(),
                Subject = parcel.readString(),
                Body = parcel.readString(),
                AdvertiserUrl = parcel.readString(),
                Keyword = parcel.readString(),
                Hotspot = parcel.readString(),
                CTA = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EmailContent?> {
            return arrayOfNulls(size)
        }
    }

}
