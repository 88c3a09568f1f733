package app.attachments

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.media.gif2.ContactState
import app.media.gif2.MediaState

/** The attachment panel's tab colour. */
val PanelContent: Color = Color.DarkGray

/** The GIF and contact view models count each attachment they hand on in their dismiss counters. */
val MediaState.attachedGifCount: MutableState<Int> get() = dismissCounter
val ContactState.attachedContactCount: MutableState<Int> get() = dismissCounter
