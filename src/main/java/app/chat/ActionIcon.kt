/*
 * Draws one full-width, tappable row with a 32dp icon, a 14dp gap and a label, with the icon and
 * label both tinted ActionIconColor and the label sized to the theme's titleLarge. The caller's
 * onClick runs on a tap anywhere in the row.
 */
package app.chat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

import app.theme.ActionIconColor

@Composable
fun ActionIcon(icon: Painter, label: String, onClick: () -> Unit) {
    // Padding comes before clickable, so the 8dp above and below the row is outside the tap area.
    // The icon has a null content description because the label beside it names the action.
    Row(
        modifier = Modifier
            .padding(vertical = 8.dp)
            .clickable { onClick() }
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = ActionIconColor
        )
        Spacer(modifier = Modifier.width(14.dp))

        Text(
            text = label,
            color = ActionIconColor,
            fontSize = MaterialTheme.typography.titleLarge.fontSize
        )
    }
}
