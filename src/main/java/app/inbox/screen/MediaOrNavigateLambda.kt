/*
 * Composable that draws one of two things, chosen by kind: kind 0 draws a message row for a thread
 * with its callbacks, and any other kind draws a URI preview with a modifier. Its arguments are
 * kept as Any and cast on each call.
 */
package app.inbox.screen

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.media.UriPreview
import app.messages.model.MessengerThread
import app.messages.model.ThreadWithUnreadCount

private class MediaOrNavigateLambda(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
    private val extra: Function<*>?,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun invoke() {
        when (kind) {
            0 -> {
                val thread = first as ThreadWithUnreadCount
                val onAction = second as (MessengerThread) -> Unit
                // extra is nullable in the constructor, but kind 0 casts it to a non-null
                // function, so it must be supplied for that kind.
                val onNavigate = extra as () -> Unit
                MessageItem(thread, onAction, onNavigate)
            }
            else -> {
                val uri = first as Uri
                val modifier = second as Modifier
                UriPreview(uri, modifier)
            }
        }
    }
}
