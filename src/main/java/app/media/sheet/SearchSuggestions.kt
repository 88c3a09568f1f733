/*
 * Lays out the suggestions as a centred, wrapping row of outlined chips. Each chip carries the GIF
 * search icon and its suggestion's text. Tapping a chip passes SearchGif with that text to
 * onSuggestionSelected. A null entry still gets a chip, but it shows no label and sends nothing.
 */
package app.media.sheet

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.SuggestionChip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.pelnevan.sms.FontScaleContextWrapper.FontScaleUtil as ScreenConfig
import gif.search.SearchAction
import platform.builders.AppColors

@Composable
fun SuggestionsList(
    suggestions: List<String?>,
    onSuggestionSelected: (SearchAction) -> Unit,
    painter: ImageVector
) {
    val modifier = Modifier.fillMaxWidth(1.0f)
    val arrangement = Arrangement.Center
    FlowRow(
        modifier,
        arrangement,
        arrangement
    ) {
                    // Chips follow list order, and duplicate entries produce duplicate chips.
                    for (suggestion in suggestions) {
                        // Chip height follows the font-scale category: 45 dp for 2 and 50 dp for 3
                        // and 4, each with 4 dp vertical padding. Any other category keeps the
                        // chip's own height.
                        val chipModifier = if (ScreenConfig.getFontScaleCategory() == 2) {
                            Modifier.height(45.dp).padding(vertical = 4.dp)
                        } else if (ScreenConfig.getFontScaleCategory() != 3 && ScreenConfig.getFontScaleCategory() != 4) {
                            Modifier
                        } else {
                            Modifier.height(50.dp).padding(vertical = 4.dp)
                        }
                        val border = BorderStroke(1.dp, AppColors.accent)
                        // Keying on both the suggestion and the callback rebuilds the action when
                        // the list shifts, instead of reusing another chip's action.
                        val onClick = remember(suggestion, onSuggestionSelected) {
                            SuggestionClickAction(suggestion, onSuggestionSelected)
                        }
                        SuggestionChip(
                            onClick,
                            // Passed as lambdas: a class that implements a composable function type
                            // gets no invoke(Object, Object) bridge, so the chip could not call it.
                            { SuggestionLabel(suggestion)() },
                            chipModifier,
                            icon = { GifSearchIcon(painter, 0)() },
                            border = border
                        )
                        // An 8 dp spacer follows every chip, the last included, and it sits in the
                        // same flow row, so it takes part in the wrapping too.
                        Spacer(Modifier.width(8.dp))
                    }
    }
}
