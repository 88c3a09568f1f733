/*
 * Handles a picked attachment by asking the forwarder to show the send-media sheet, then logs an
 * attachment-added analytics event labelled by page, with the attachment type fixed to IMAGE.
 */
package app.media.gif

import app.navigation.GifEventForwarder
import app.media.gif2.MediaPage
import attachment.Attachment
import gif.search.SearchAction
import tracking.AnalyticsEvents
import tracking.Tracking2

class GifSelectedHandler(
    @JvmField
    val onEvent: GifEventForwarder,
    @JvmField
    val page: MediaPage
) : (Attachment) -> Unit {
    override fun invoke(attachment: Attachment) {
        onEvent(SearchAction.ShowSendMediaBottomSheet)

        // Every page other than GIFS is reported as the sticker screen.
        val type = if (page == MediaPage.GIFS) {
            "gif_full_screen"
        } else {
            "sticker_full_screen"
        }

        val event = AnalyticsEvents.attachmentAddedFactory(
            type,
            hashMapOf("attachment_type" to "IMAGE")
        )

        Tracking2.trackEvent(event, false)
    }
}
