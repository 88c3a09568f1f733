package app.walkthrough2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

internal class ArrowButtonContent(
    private val label: String,
    private val containerColor: Color,
    private val fontSize: TextUnit,
    private val modifierFlags: Int,
    private val flags: Int,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Skips only when the changed bits under mask 0x51 equal 16 and the composer allows
        // skipping.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Label in the middle, arrow at the end of the button
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = androidx.compose.ui.Alignment.TopStart,
            ) {
                // Label and arrow share containerColor, so they always match.
                Text(
                    text = label,
                    modifier = Modifier.align(androidx.compose.ui.Alignment.Center),
                    color = containerColor,
                    fontSize = fontSize,
                    fontWeight = androidx.compose.ui.text.font.FontWeight.ExtraBold,
                )

                // Box stacks children, so a long label can run under the arrow. The 15.dp only
                // spaces the arrow from the end.
                Icon(
                    imageVector = Icons.Filled.ArrowForward,
                    contentDescription = "arrow on the button",
                    modifier = Modifier.align(androidx.compose.ui.Alignment.CenterEnd).padding(end = 15.dp),
                    tint = containerColor,
                )
            }
        }
    }
}
