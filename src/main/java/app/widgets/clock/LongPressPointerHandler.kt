/*
 * Installs tap detection on a pointer input scope, giving the long-press and tap handlers the same
 * enableLongPress value and pressed state.
 */
package app.widgets.clock

import T0.a_2
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import app.pager.PagerController
import app.tap.TapController

suspend fun PointerInputScope.detectWidgetTaps(
    enableLongPress: a_2,
    pressed: MutableState<Boolean>
) {
    // detectTapGestures suspends and keeps listening until this pointer input scope is cancelled.
    detectTapGestures(
        onLongPress = PagerController(enableLongPress, pressed),
        onTap = TapController(enableLongPress, pressed),
    )
}
