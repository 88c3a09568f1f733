/*
 * Message data handed to a notification, together with its thread, and passed through a Parcel.
 * The layout is address, body, timestamp, name, the attachment Uri, and then the thread's own
 * fields written inline. Because the thread has no Parcelable wrapper, it is read back by calling
 * MessengerThread.CREATOR directly.
 */
package app.messages.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.core.app.Person

data class NotificationMessage(
    val address : String,
    val body: String,
    val timestamp: Long,
    val name :String,
    val attachmentUri: Uri?,
    val thread: MessengerThread

    ) : Parcelable {
    /**
     * Uses the address when name is empty. This Person is declared in the body, so it is rebuilt
     * on every construction, including after unparceling, is never parceled, and takes no part in
     * equals or copy.
     */
    val notification: Person = Person.Builder().setName(if(name!="") name else address)
                                               .setUri(null).setKey(null).setIcon(null)
                                               .setBot(false)
                                               .setImportant(false).build()


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(body)
        parcel.writeLong(timestamp)
        parcel.writeString(name)
        parcel.writeParcelable(attachmentUri, flags)
        thread.writeToParcel(parcel, flags)
    }


    companion object CREATOR : Parcelable.Creator<NotificationMessage> {
        override fun createFromParcel(parcel: Parcel):
                NotificationMessage {
            // Reads in exactly the write order, and !! throws if any of the three strings is null.
            return NotificationMessage(parcel.readString()!!, parcel.readString()!!,
                parcel.readLong(), parcel.readString()!!,
                parcel.readParcelable<Uri>(NotificationMessage::class.java.classLoader),
                MessengerThread.CREATOR.createFromParcel(parcel)
            )
        }
        override fun newArray(size: Int): Array<NotificationMessage?> {
            return arrayOfNulls(size)
        }
    }
}
