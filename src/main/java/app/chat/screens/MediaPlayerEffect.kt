package app.chat.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
internal fun MediaPlayerEffect(onResult: (MediaAction) -> Unit, screenState: MediaPlayerState) {
    // Keyed on Unit, so it runs once on entering composition, not on recomposition.
    LaunchedEffect(Unit) {
        onResult.invoke(UpdateContactTitleAction(screenState.mediaContactId,
            screenState.mediaTime))
    }
}
