/*
 * Holds an optional body and impression URL that can go through kotlinx serialization or an
 * Android Parcel. The parceling code writes a presence flag, then the body if present, then the
 * URL, and Creator reads them back in the same order, so both sides must change together.
 */
package com.drasator.tech.yahoo.ads.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class PostImpressionTrackingMetaDto(
    val Body: BodyDto?,
    val ImpressionURL: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int)  = with(out) {
        Body?.let {
            // Flag 1 means body fields follow; null writes only 0.
            writeInt(1)
            it.writeToParcel(out, flags)
        }?: writeInt(0)
        writeString(ImpressionURL)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostImpressionTrackingMetaDto> = Creator()
    }

    class Creator: Parcelable.Creator<PostImpressionTrackingMetaDto> {
        override fun createFromParcel(parcel: Parcel): PostImpressionTrackingMetaDto = with (parcel) {
            // The flag is read first, so BodyDto consumes its fields before the URL.
            val body = if (readInt() == 0) null else BodyDto.CREATOR.createFromParcel(parcel)
            return PostImpressionTrackingMetaDto(
                body,
                readString()
            )
        }

        override fun newArray(size: Int): Array<PostImpressionTrackingMetaDto?> = arrayOfNulls(size)
    }

}
