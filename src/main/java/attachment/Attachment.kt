package attachment

import android.net.Uri
import app.messages.model.Contact

/** Something attached to an outgoing message: a media file or a contact card. */
sealed interface Attachment

data class UriAttachment(val uri: Uri) : Attachment

data class ContactAttachment(val contact: Contact) : Attachment
