/*
 * Lays out the inside of a row-scoped button: a bold label centred over the full width and a
 * forward arrow pinned to the trailing edge, both drawn in the colour passed as containerColor.
 */
package app.walkthrough2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/**
 * The RowScope receiver limits calls to Row content lambdas, such as a Material button's content
 * slot.
 */
@Composable
internal fun RowScope.ArrowButtonContent(
    label: String,
    containerColor: Color,
    fontSize: TextUnit,
) {
    // Label in the middle, arrow at the end of the button
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = androidx.compose.ui.Alignment.TopStart,
    ) {
        // The label is centred against the full-width Box, so it sits in the middle of the whole
        // button rather than in the space beside the arrow.
        Text(
            text = label,
            modifier = Modifier.align(androidx.compose.ui.Alignment.Center),
            color = containerColor,
            fontSize = fontSize,
            fontWeight = androidx.compose.ui.text.font.FontWeight.ExtraBold,
        )

        Icon(
            imageVector = Icons.Filled.ArrowForward,
            contentDescription = "arrow on the button",
            modifier = Modifier.align(androidx.compose.ui.Alignment.CenterEnd).padding(end = 15.dp),
            tint = containerColor,
        )
    }
}
