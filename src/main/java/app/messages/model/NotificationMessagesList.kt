/*
 * Parcels a list as its size followed by each message written inline. createFromParcel reads that
 * count and then decodes that many messages, so an empty list is just the int 0.
 */
package app.messages.model

import android.os.Parcel
import android.os.Parcelable

data class NotificationMessagesList(
    val messages : List<NotificationMessage>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(messages.size)
        for (message in messages) {
            message.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<NotificationMessagesList> {
        override fun createFromParcel(parcel: Parcel): NotificationMessagesList {
            val size = parcel.readInt()
            val messages = mutableListOf<NotificationMessage>()
            // Each pass relies on NotificationMessage consuming exactly the bytes its
            // writeToParcel wrote. Any mismatch corrupts every later message.
            for (i in 0 until size) {
                messages.add(NotificationMessage.CREATOR.createFromParcel(parcel))
            }
            return NotificationMessagesList(messages)
        }
        override fun newArray(size: Int): Array<NotificationMessagesList?> {
            return arrayOfNulls(size)
        }
    }
}
