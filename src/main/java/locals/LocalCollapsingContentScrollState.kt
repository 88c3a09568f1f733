package locals

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.staticCompositionLocalOf

/** Scroll state of the collapsing content above the inbox; a fresh state when none is provided. */
val LocalCollapsingContentScrollState = staticCompositionLocalOf { ScrollState(0) }
