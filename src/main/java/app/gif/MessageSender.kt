/*
 * Turns a list of attachments and an optional subject into outgoing MMS payloads, one per
 * attachment. Before that it checks phone permissions and reads the device's own number to use as
 * the sender. Each attachment first gets a row stored through ContentProviderSync, and its send is
 * queued as a suspend lambda that captures that row's thread and message ids. The subject, if any,
 * is stored and sent at once, and the queued sends then run in order on a new IO-dispatcher
 * coroutine that the caller does not wait for.
 */
package app.gif

import android.Manifest.permission
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.core.content.ContextCompat.checkSelfPermission
import androidx.core.net.toUri
import androidx.exifinterface.media.ExifInterface
import attachment.Attachment
import attachment.ContactAttachment
import attachment.UriAttachment
import app.conversation.action.AttachmentType
import app.messages.model.Contact
import app.messages.model.MessengerThread
import app.sms.ContentProviderSync
import app.sms.MessageTransaction
import app.sms.MmsPayloadHolder
import ezvcard.Ezvcard
import ezvcard.VCard
import ezvcard.parameter.ImageType
import ezvcard.parameter.TelephoneType
import ezvcard.property.FormattedName
import ezvcard.property.Photo
import ezvcard.property.Telephone
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import tracking.AnalyticsEvents
import tracking.Tracking

object MessageSender {

/**
 * Returns a new bitmap drawn through a rotation matrix over the full source area, with filtering
 * on. A 90 or 270 degree turn swaps width and height, so a 400x300 source comes back 300x400.
 */
fun rotateBitmap(bitmap: Bitmap, degrees: Float): Bitmap {
        val matrix = Matrix().apply { postRotate(degrees) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Returns the row stored for the last attachment handled. It returns null when no attachment
     * was stored (a subject-only call, for example), when the permission check fails, or when the
     * line number is unavailable. Attachment sends may still be running when it returns.
     */
    suspend fun sendMessage(
        context: Context,
        subject: String?,
        attachments: List<Attachment>,
        simSubscriptionId: Int,
        recipients: List<Contact>?,
        transaction: MessageTransaction,
        contentProviderSync: ContentProviderSync
    ) : MessengerThread? {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Bails out only when none of READ_SMS, READ_PHONE_NUMBERS and READ_PHONE_STATE is
        // granted; holding any one of them lets the code go on to read line1Number.
        if (checkSelfPermission(
                context,
                permission.READ_SMS
            ) != PackageManager.PERMISSION_GRANTED &&
            checkSelfPermission(
                context,
                permission.READ_PHONE_NUMBERS
            ) != PackageManager.PERMISSION_GRANTED &&
            checkSelfPermission(
                context,
                permission.READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return null
        }
        val rawPhoneNumber = tm.line1Number
        // A null line number ends the call before anything is stored or sent, and is tracked as a
        // failed phone-number read.
        if (rawPhoneNumber == null) {
            Tracking.trackEvent(
                AnalyticsEvents.readPhoneNumbersFailFactory("SendMmsMessage"),
                false
            )
            return null
        }
        // Strips parentheses, hyphens and whitespace, so "+1 (555) 010-2000" becomes
        // "+15550102000"; other characters such as the plus sign stay.
        val phoneNumber = Pattern.compile("[()\\-\\s]").matcher(rawPhoneNumber).replaceAll("")
        val rn = ArrayList<String>()
        if (recipients != null) {
            for (number: Contact in recipients) {
                // Contacts whose number is null or empty are dropped, so rn may end up empty while
                // attachments are still stored and queued.
                if (TextUtils.isEmpty(number.number())) {
                    continue
                }
                rn.add(number.number())
            }
        }
        // Sends are collected here instead of run inline, so the subject message further down goes
        // out before any attachment.
        val payloadHolderList = ArrayList<suspend () -> Unit>()
        var savedMessage: MessengerThread? = null
        for (attachment: Attachment in attachments) {
            if (attachment is UriAttachment) {
                // Each URI attachment gets its own payload and its own stored row, and the
                // recipients array is built from rn anew every time.
                val payload = MmsPayloadHolder(null, rn.toTypedArray())
                payload.sender = phoneNumber
                val attachmentUri: Uri = attachment.uri
                val mimeType = context.contentResolver.getType(attachmentUri)
                var attachmentType = "other"
                // Maps the resolver's MIME type to one of four labels: "image/png" gives "image",
                // "image/gif" gives "image/gif", "video/mp4" gives "video", and a null or other
                // type stays "other". The label picks the branch below and is stored as the row's
                // mimeType.
                if (mimeType != null && mimeType.startsWith("image/")) {
                    attachmentType = if (mimeType.contains("gif")) {
                        "image/gif"
                    } else {
                        "image"
                    }
                } else if (mimeType != null && mimeType.startsWith("video/")) {
                    attachmentType = "video"
                }
                var descriptor: ParcelFileDescriptor? = null
                // A failed open is logged and leaves descriptor null, which leads to the else
                // branch below, so nothing is stored or sent for this attachment.
                try {
                    descriptor =
                        context.contentResolver.openFileDescriptor(attachmentUri, "r")
                } catch (e: Exception) {
                    Logger.error(e, "Error getting file descriptor from Uri")
                }
                val fileDescriptor = descriptor?.fileDescriptor
                val fileName = "attachment_${System.currentTimeMillis()}.${attachmentType.split("/").last()}"
                if (fileDescriptor != null) {
                    // The row is stored before the payload is filled, so it exists even when
                    // decoding or reading below fails; in that case the send is still queued,
                    // without this attachment's content.
                    savedMessage = contentProviderSync.insertMessage(
                        context = context,
                        text = null,
                        mediaUri = attachmentUri.toString(),
                        mimeType = attachmentType,
                        date = System.currentTimeMillis(),
                        subscriptionId = simSubscriptionId
                    )
                    val threadId = savedMessage?.threadId
                    val messageId = savedMessage?.lastMessageId   // the row just stored, whose status the send's result sets
                    if (attachmentType == "image") {
                        val options = BitmapFactory.Options()
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888
                        // A null decode skips the EXIF step and the append; the send is still
                        // queued with no image added.
                        val decoded: Bitmap? = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options)
                        if (decoded != null) {
                        var bitmap: Bitmap = decoded
                        // Undo the rotation stored in the EXIF orientation tag
                        when (ExifInterface(fileDescriptor).getAttributeInt(
                            ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_NORMAL
                        )) {
                            // Only the three plain rotations are handled; ORIENTATION_NORMAL and
                            // the flipped or transposed orientations keep the bitmap as decoded.
                            ExifInterface.ORIENTATION_ROTATE_180 -> bitmap = rotateBitmap(bitmap, 180.0f)
                            ExifInterface.ORIENTATION_ROTATE_90 -> bitmap = rotateBitmap(bitmap, 90.0f)
                            ExifInterface.ORIENTATION_ROTATE_270 -> bitmap = rotateBitmap(bitmap, 270.0f)
                        }
                        // Append the bitmap to the payload's images
                        val images = payload.images ?: arrayOf()
                        // Grows the array by one. With two images already held, a three-slot array
                        // is built, indexes 0 and 1 are copied and the new bitmap goes at index 2.
                        // A null images field counts as empty, so the first image becomes the only
                        // element.
                        val newImages = arrayOfNulls<Bitmap>(images.size + 1)
                        for (index in images.indices) {
                            newImages[index] = images[index]
                        }
                        newImages[images.size] = bitmap
                        payload.images = newImages
                        }
                    } else if (attachmentType == "image/gif") {
                        try {
                            // The GIF bytes are copied to a cache file and read back whole, so the
                            // part carries the original animated data instead of a decoded bitmap.
                            // The file name is the same on every call, so each GIF overwrites the
                            // previous one.
                            FileInputStream(fileDescriptor).use { input ->
                                val file = File(context.cacheDir, "original.gif")
                                FileOutputStream(file).use { output ->
                                    input.copyTo(output)
                                }
                                payload.parts.add(MmsPayloadHolder.Part(file.readBytes(), "image/gif"))
                            }
                        } catch (e: Exception) {
                            // A read or write failure is only logged; the send is still queued
                            // without a GIF part.
                            Logger.info("Error: %s", e.localizedMessage)
                        }
                    } else {
                        try {
                            // Video and other types are read straight from the descriptor into one
                            // part tagged with the label, so a video part's type is "video" and an
                            // unknown one's is "other".
                            FileInputStream(fileDescriptor).use { input ->
                                payload.parts.add(MmsPayloadHolder.Part(input.readBytes(), attachmentType))
                            }
                        } catch (e: Exception) {
                            Logger.info("Error: %s", e.localizedMessage)
                        }
                    }
                    // The lambda captures this payload and the ids read above, so each queued send
                    // is tied to its own row even though later attachments reassign savedMessage.
                    payloadHolderList.add {
                        transaction.sendMessage(payload, simSubscriptionId, threadId, messageId = messageId)
                    }
                } else {
                    Logger.info("Unable to obtain FileDescriptor for the attachment Uri.")
                }
                // The descriptor is closed before the queued send runs; the payload already holds
                // the bitmap or bytes it needs, so the send does not read from the descriptor.
                descriptor?.close()
            } else if (attachment is ContactAttachment) {
                val payload = MmsPayloadHolder(null, rn.toTypedArray())
                payload.sender = phoneNumber
                // vcard contact card
                val contact = attachment.contact
                val vcard = VCard()
                // name
                vcard.formattedName = FormattedName(contact.name)
                // cell number
                val number = Telephone(contact.number())
                number.types.add(TelephoneType.CELL)
                vcard.addTelephoneNumber(number)
                // contact photo
                val photoUri = contact.pictureUri
                if (photoUri != null) {
                    // When openInputStream returns null, the card simply has no photo; otherwise
                    // the whole stream is added with the JPEG image type.
                    context.contentResolver.openInputStream(photoUri.toUri())?.use {
                        val img = it.readBytes()
                        val photo = Photo(img, ImageType.JPEG)
                        vcard.addPhoto(photo)
                    }
                }
                // Serializes the card to vCard text, which is written to a file and then read back
                // as the part's bytes.
                val vcf = Ezvcard.write(vcard).go()
                var vcardFile: File? = null
                try {
                    // Each card gets its own file (its bubble reads it later). It is read back
                    // immediately after writing.
                    vcardFile = File(context.filesDir, "contact_${System.currentTimeMillis()}.vcf")
                    vcardFile.writeText(vcf)
                } catch (ex: Exception) {
                    // After a write failure vcardFile is reset to null, so the payload gets no
                    // contact part, but the row below is still stored and the send still queued.
                    ex.printStackTrace()
                    vcardFile = null
                }
                if (vcardFile != null) {
                    val contactBytes = vcardFile.readBytes()
                    payload.parts.add(MmsPayloadHolder.Part(contactBytes, AttachmentType.CONTACT.toMimeType()))
                }
                // mediaUri is the card file's Uri (null when it could not be written).
                savedMessage = contentProviderSync.insertMessage(
                    context = context,
                    text = null,
                    mediaUri = vcardFile?.let { Uri.fromFile(it).toString() },
                    mimeType = AttachmentType.CONTACT.toMimeType(),
                    date = System.currentTimeMillis(),
                    subscriptionId = simSubscriptionId
                )
                val threadId = savedMessage?.threadId
                val messageId = savedMessage?.lastMessageId
                payloadHolderList.add {
                    transaction.sendMessage(payload, simSubscriptionId, threadId, messageId = messageId)
                }
            }
        }

        // The subject goes out as its own payload and row, sent and awaited here before the
        // attachment sends start; no message id is passed and its result is not returned.
        if (subject != null) {
            val textMessage = contentProviderSync.insertMessage(
                context = context,
                text = subject,
                date = System.currentTimeMillis(),
                subscriptionId = simSubscriptionId
            )
            val threadId = textMessage?.threadId
            val payload = MmsPayloadHolder(subject, rn.toTypedArray())
            payload.sender = phoneNumber
            transaction.sendMessage(payload, simSubscriptionId, threadId)
        }

        // Attachment payloads are sent in the background
        CoroutineScope(Dispatchers.IO).launch {
            // The queued sends run one after another in list order. The scope is not tied to the
            // caller, so they keep running after sendMessage returns and their exceptions do not
            // reach it.
            for (send in payloadHolderList) {
                send()
            }
        }

    return savedMessage

    }
}
