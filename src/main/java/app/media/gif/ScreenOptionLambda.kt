/*
 * Holds an icon and a tint and draws them as a 200 dp wide Icon when invoked. CardContentLambda
 * creates one inside its IconButton and calls it at once.
 */
package app.media.gif

import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

class ScreenOptionLambda(
    private val icon: ImageVector,
    private val tint: Color,
) {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = icon,
            contentDescription = "screen_option",
            modifier = Modifier.width(200.dp),
            tint = tint,
        )
    }
}
