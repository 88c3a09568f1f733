/*
 * Provides the default icon content for the ClickableSurface button: a 60 dp downward arrow tinted
 * with the theme's onSurfaceVariant color. A null content description leaves the icon unlabelled
 * for accessibility services.
 */
package layout

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown

object ComposeDefaults {
    /**
     * This is the default icon content for the [ClickableSurface].
     */
    val backgroundContent: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.KeyboardArrowDown,
            contentDescription = null,
            modifier = Modifier.size(60.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}
