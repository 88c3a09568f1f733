package app.common

import androidx.compose.runtime.staticCompositionLocalOf

// Default 1, as app.home.ProviderTask kind 0 gives it.
val LocalIntValue = staticCompositionLocalOf { 1 }
