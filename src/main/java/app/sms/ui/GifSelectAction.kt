/*
 * Zero-argument callback that hands onSelected a SendGif action with gifUrl, which may be null,
 * and the GIF media type.
 */
package app.sms.ui

import app.media.MediaType2
import app.sms.inbox.SmsInboxAction2

class GifSelectAction(val onSelected: (SmsInboxAction2) -> Unit, val gifUrl: String?) : Function0<Unit> {
    override fun invoke() {
        onSelected(SmsInboxAction2.SendGif(gifUrl, MediaType2.GIF))
    }

}
