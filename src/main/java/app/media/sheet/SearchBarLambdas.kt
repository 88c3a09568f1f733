/*
 * Supplies the "Search Contact" placeholder and a dark grey clear icon for a search bar. The
 * icon's sp size is converted with the composition's LocalDensity.
 */
package app.media.sheet

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import androidx.compose.ui.platform.LocalDensity
import com.pelnevan.sms.FontScaleContextWrapper.FontScaleUtil as FontScaleContextWrapper

internal object SearchBarLambdas {
    /**
     * The placeholder size comes from titleLarge of the current MaterialTheme, not from the font
     * scale table used for the icon.
     */
    val searchContactLambda: @Composable () -> Unit = {
        Text(
            text = "Search Contact",
            fontSize = MaterialTheme.typography.titleLarge.fontSize
        )
    }

    /**
     * The icon size follows the font scale category and is converted from sp to dp with
     * the screen density.
     */
    val searchClose: @Composable () -> Unit = {
        // Icon size follows the user's font scale category
        val fontScaleCategory = FontScaleContextWrapper.getFontScaleCategory()
        Icon(
            Icons.Filled.Clear,
            "Clear Icon",
            Modifier.size(
                with(LocalDensity.current) {
                    // Density.toDp applies the current font scale as well as the density. So
                    // category 4 gives 30.sp, which is about 30 dp at font scale 1 and larger at
                    // higher system font scales.
                    when (fontScaleCategory) {
                        -1 -> 22.sp
                        1 -> 22.sp
                        2 -> 26.sp
                        3 -> 28.sp
                        4 -> 30.sp
                        else -> 22.sp
                    }.toDp()
                }
            ),
            Color.DarkGray
        )
    }
}
