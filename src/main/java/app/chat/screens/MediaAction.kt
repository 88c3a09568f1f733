package app.chat.screens

import android.content.Context
import android.net.Uri

/** What the full-screen media player's buttons and start-up ask for. */
sealed interface MediaAction {
    data class ForwardMediaAction(val uri: Uri) : MediaAction
    data class DownloadMediaAction(val context: Context, val uri: Uri) : MediaAction
    data class ShareMediaAction(val context: Context, val uri: Uri) : MediaAction
    data class UpdateContactTitleAction(val mediaContactId: String, val mediaTime: String) : MediaAction
}
