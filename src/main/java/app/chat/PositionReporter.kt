/*
 * A layout callback that, unless disabled, passes the window-relative bottom edge of the laid-out
 * element to a listener.
 */
package app.chat

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

class PositionReporter(
    private val isDisabled: Boolean,
    private val onPositionChanged: (Float) -> Unit
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        if (!isDisabled) {
            // For bounds with top 100 and height 40, the listener receives 140.
            val rect = layoutCoordinates.boundsInWindow()
            // Reports the bottom edge of the bounds.
            onPositionChanged(rect.top + rect.size.height)
        }
    }
}
