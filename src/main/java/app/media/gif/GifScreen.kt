/*
 * Emits no UI and only starts three effects: a GIF search for the URL, a page switch for the type
 * and a one-time contact load.
 */
package app.media.gif

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.navigation.GifEventForwarder
import app.media.gif2.ContactState
import app.media.gif2.ContactViewModel
import app.media.gif2.GifViewModel
import app.media.gif2.MediaPage
import app.media.gif2.MediaState

@Composable
fun FullScreenGifScreen(
    gifUrl: String?,
    type: MediaPage?,
    viewModel: GifViewModel,
    navController: NavController,
    contactState: ContactState,
    onAction: GifEventForwarder,
    state: MediaState,
    contactViewModel: ContactViewModel
) {
    // Load the GIF when the screen is opened
    LaunchedEffect(gifUrl, GifLoadCoroutine(gifUrl, viewModel))

    // The block object is rebuilt on each recomposition, but the effect restarts only when type
    // changes.
    LaunchedEffect(type, GifSelectCoroutine(type, viewModel))

    // Init contact loading
    val hasStarted = remember { mutableStateOf(false) }

    // A Unit key runs once while the screen stays composed; hasStarted keeps the contact request
    // from repeating.
    LaunchedEffect(Unit, GifContactsInitCoroutine(contactViewModel, hasStarted))
}
