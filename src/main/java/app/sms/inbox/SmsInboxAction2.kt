/*
 * Inbox screen actions for trending searches, sending a GIF, the bottom sheet, resetting and
 * fetching featured GIFs.
 */
package app.sms.inbox

import app.media.MediaType2

sealed interface SmsInboxAction2 {
    data class TrendingSearchClicked(val onTrendingSearchClicked: () -> Unit, val query: String): SmsInboxAction2
    data class SendGif(val gifUrl: String?, val gifType: MediaType2) : SmsInboxAction2
    data object BottomSheetTrigger: SmsInboxAction2
    data object Reset: SmsInboxAction2
    data object GetFeaturedGIFs: SmsInboxAction2
}
