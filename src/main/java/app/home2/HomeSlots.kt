package app.home2

import androidx.compose.runtime.Composable

/**
 * Content slots of the home pagers: the slide-down panel and the right swipe page.
 */
data class HomeSlots(
    val slideDownPanel: (@Composable () -> Unit)? = null,
    val rightSwipe: HomeRightSwipeInfo? = null,
)
