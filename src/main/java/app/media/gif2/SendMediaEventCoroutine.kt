/*
 * Sends a message from the send-media view model's target and options on the IO dispatcher. The
 * attachments are built from the event's URIs, and the selected attachments stored for the event's
 * id are loaded from the DAO.
 */
package app.media.gif2

import app.gif.MessageSender
import gif.search.SendMediaEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.attachmentsOf

internal class SendMediaEventCoroutine(
  private val viewModel: SendMediaViewModel,
  private val event: SendMediaEvent
) {
  suspend operator fun invoke() = withContext(Dispatchers.IO) {
    // Any event other than AttachmentRemoved fails here with a ClassCastException, and a null
    // application context fails at the !! below.
    event as SendMediaEvent.AttachmentRemoved
    val attachments = viewModel.dao.getAllFor(messageId = event.id)
    val context = viewModel.application.applicationContext
    MessageSender.sendMessage(
      context = context!!,
      lastLongClicked = null,
      attachmentList = attachmentsOf(event.uris),
      tempGalleryId = event.id,
      selectedAttachments = attachments,
      sendOptions = viewModel.sendOptions,
      sendTarget = viewModel.sendTarget
    )
  }
}
