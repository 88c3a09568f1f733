/*
 * Draws white, medium-weight "Set Default" text sized from FontScaleUtil's category. It also
 * exposes a ready-made RowScope lambda that wraps this label for button content slots.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.pelnevan.sms.FontScaleContextWrapper
import com.pelnevan.sms.FontScaleContextWrapper.FontScaleUtil

object ButtonComposables {

    class SetDefaultButtonLabel() {
        @Composable
        operator fun RowScope.invoke() {
            // The current font scale is read here, but its value is not used
            @Suppress("UNUSED_EXPRESSION")
            FontScaleContextWrapper.fontScale

            // Pick fontSize based on the current font scale category from FontScaleUtil
            val fontSize = when (FontScaleUtil.getFontScaleCategory()) {
                // Categories 0 and 1, and any unlisted value, use 16sp. Categories 2, 3 and 4 step
                // down by 2sp each, to 10sp.
                0 -> 16.sp
                1 -> 16.sp
                2 -> 14.sp
                3 -> 12.sp
                4 -> 10.sp
                else -> 16.sp
            }
            Text(
                "Set Default",
                color = Color.White,
                fontSize = fontSize,
                fontWeight = FontWeight.Medium
            )
        }

    }

    /**
     * Builds a new SetDefaultButtonLabel on each call and runs its RowScope extension invoke
     * through with, so the label fits any RowScope content parameter.
     */
    val buttonLabelContent: @Composable RowScope.() -> Unit = {
        with(SetDefaultButtonLabel()) { invoke() }
    }
}
