package app.chat.screens

import android.net.Uri
import app.media.MediaType2

/** What the full-screen media player shows: the media, its time and sender, and their labels. */
data class MediaPlayerState(
    val mediaUri: Uri? = null,
    val mediaType: MediaType2? = null,
    val mediaTime: String = "",
    val mediaContactId: String = "",
    val shownName: String = "",
    val shownTime: String = "",
)
