package app.ui

import androidx.compose.runtime.Composable
import javax.inject.Inject

/**
 * Home screen widgets of the launcher. Render is called by the home page on every composition.
 */
class AppKitWidgetManager @Inject constructor() {
    // This build hosts no app widgets on the home page, so there is nothing to draw.
    @Composable
    fun Render() {
    }
}
