/*
 * Draws one settings row: a full-width, vertically centred Row holding an icon and then the title,
 * where a tap anywhere on the row runs the caller's onClick. The row keeps no state of its own.
 */
package settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/** One row of the launcher settings list: icon and title; a tap runs onClick. */
@Composable
fun SettingsItem(title: String, icon: Painter, onClick: () -> Unit) {
    // clickable comes before padding, so the 12 dp vertical padding is part of the tap area.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(painter = icon, contentDescription = null, modifier = Modifier.size(24.dp))
        Text(title, modifier = Modifier.padding(start = 16.dp))
    }
}
