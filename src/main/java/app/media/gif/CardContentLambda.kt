/*
 * Lays out one option card as a centered column with an icon button above a title, both in
 * titleColor. The button's icon comes from a ScreenOptionLambda that is built and called in place.
 * Its click goes through a DelegatingLambda that calls onClick.
 */
package app.media.gif

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

class CardContentLambda(
    private val onClick: () -> Unit,
    private val title: String,
    private val titleColor: Color,
    private val icon: ImageVector,
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // remember is keyed on onClick, so one wrapper survives recompositions and a new one
            // is built only when a different onClick arrives. The button is fixed at 125 dp wide.
            IconButton(
                onClick = remember(onClick) { DelegatingLambda(0, onClick) },
                modifier = Modifier.width(125.dp),
            ) {
                ScreenOptionLambda(icon, titleColor)()
            }
            Text(
                text = title,
                color = titleColor,
                fontSize = MaterialTheme.typography.titleLarge.fontSize,
            )
        }
    }
}
