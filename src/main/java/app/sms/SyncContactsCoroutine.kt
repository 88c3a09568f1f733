package app.sms

import android.content.Context
import android.provider.ContactsContract
import app.messages.model.Contact

/**
 * After a change to the phone's contacts: each phone number saved there sets the name, photo and
 * saved flag of the message database's contact with that address, or is stored as a saved contact.
 */
class SyncContactsCoroutine(private val contentProviderSync: ContentProviderSync, private val context: Context) {
    suspend operator fun invoke() {
        val phone = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.PHOTO_URI,
        )
        context.contentResolver.query(phone, projection, null, null, null)?.use { cursor ->
            val dao = contentProviderSync.dao
            while (cursor.moveToNext()) {
                val number = cursor.getString(0) ?: continue
                val name = cursor.getString(1) ?: number
                val photo = cursor.getString(2)   // null for a contact without a photo, whose card is sent without one
                // A phone contact who never wrote gets a saved row, which the new conversation's picker lists.
                if (dao.getByName(number).any { it.number == number }) dao.updateSettings(number, name, photo, true)
                else dao.insertGroup(Contact(number = number, name = name, pictureUri = photo, isSaved = true))
            }
        }
    }
}
