package app.chat.screens

import android.net.Uri

/** What the full-screen media player shows: the media, its time and sender, and their labels. */
data class MediaPlayerState(
    val mediaUri: Uri? = null,
    val mediaTime: String = "",
    val mediaContactId: String = "",
    val shownName: String = "",
    val shownTime: String = "",
)
