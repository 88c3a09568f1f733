/*
 * Pairs composable content with an edge scrolling flag that defaults to off.
 */
package app.home2

import androidx.compose.runtime.Composable

data class HomeRightSwipeInfo(val edgeScrollingEnabled: Boolean = false, val content: @Composable () -> Unit) {

}
