package app.media

import android.net.Uri

/**
 * Media picked to be forwarded into a conversation: where it is and what kind it is.
 */
data class ForwardedMedia(val uri: Uri, val type: MediaType2)
