/*
 * Draws the filled search icon, LightGray while active is false and DarkGray while it is true. Its
 * size comes from the font-scale category: 22 sp for -1, 1 and any unlisted value, then 26, 28 and
 * 30 sp for categories 2, 3 and 4.
 */
package app.media.sheet

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.sp
import com.pelnevan.sms.FontScaleContextWrapper.FontScaleUtil as ScreenConfig

class SearchIconContent(val active: MutableState<Boolean>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
            val tint = if (!active.value) Color.LightGray else Color.DarkGray
            val imageVector = Icons.Filled.Search
            val fontScaleCategory = ScreenConfig.getFontScaleCategory()
            Icon(
                imageVector,
                "Search Icon",
                Modifier.size(
                    with(LocalDensity.current) {
                    // The chosen sp value becomes dp through LocalDensity, which also applies the
                    // font scale, so the icon grows with the user's text size on top of this step.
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
                tint
            )
    }
}
