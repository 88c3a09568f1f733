package app.sms.ui

import app.inbox.screen.ScreenEventForwarder
import app.sms.inbox.SmsInboxAction2

/**
 * gifUrl may be null and is sent unchanged, tagged as GIF.
 */
class GifSelectAction(val onSelected: ScreenEventForwarder, val gifUrl: String?) : Function0<Unit> {
    override fun invoke() {
        onSelected(SmsInboxAction2.SendGif(gifUrl, MediaType2.GIF))
    }

}
