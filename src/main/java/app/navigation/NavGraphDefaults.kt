/*
 * Fallback destination content that ignores the animation scope and back stack entry and always
 * shows DefaultDestinationScreen.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.ui.destination.DefaultDestinationScreen

internal object NavGraphDefaults {
    val defaultNavGraphComposable: @Composable ((AnimatedContentScope, NavBackStackEntry) -> Unit) = { _, _ ->
        DefaultDestinationScreen()
    }
}
