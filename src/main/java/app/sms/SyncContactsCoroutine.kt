package app.sms

import android.content.Context
import android.provider.ContactsContract

/**
 * After a change to the phone's contacts: each phone number saved there sets the name, photo and
 * saved flag of the message database's contact with that address.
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
            while (cursor.moveToNext()) {
                val number = cursor.getString(0) ?: continue
                contentProviderSync.dao.updateSettings(number, cursor.getString(1) ?: number, cursor.getString(2) ?: "", true)
            }
        }
    }
}
