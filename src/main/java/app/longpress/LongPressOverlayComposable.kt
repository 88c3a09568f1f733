/*
 * Draws a box that fills its parent, tinted black at 5% alpha.
 */
package app.longpress

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

@Composable
fun LongPressOverlay() {
    // The color sits in remembered state, so it survives recomposition. Within this function it
    // stays at the initial 5% black.
    val longPressColorState: MutableState<Color> = remember { mutableStateOf(Color.Black.copy(alpha = 0.05f)) }

    // RectangleShape keeps the tint square-cornered across the whole filled area.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = longPressColorState.value, shape = RectangleShape)
    )
}
