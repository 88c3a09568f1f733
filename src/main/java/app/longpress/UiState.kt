package app.longpress

import androidx.compose.runtime.mutableStateOf

class UiState {
    // Visibility states of different sections of the home screen.
    val walkthroughVisible = mutableStateOf(true)
    /**
     * Only the walkthrough starts visible; every other section starts hidden.
     */
    val homeVisible = mutableStateOf(false)
    val searchVisible = mutableStateOf(false)
    val settingsVisible = mutableStateOf(false)
}
