/*
 * Draws a full-width white card with 16dp rounded corners that holds an icon and a title side by
 * side, and runs the given action when tapped. The icon has no content description, so only the
 * title carries meaning for accessibility services.
 */
package app.sms.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun IconCard(icon: Painter, title: String, action: () -> Unit) {
    // clickable comes before padding in this chain, so the tappable area also covers the 16dp side
    // margins and 8dp vertical margins around the visible card.
    val modifier = Modifier.fillMaxWidth().clickable { action() }

    return Card(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon keeps its painter's intrinsic size and is followed by a fixed 16dp gap
            // before the title.
            Image(painter = icon, contentDescription = null)
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = title,
                fontWeight = FontWeight.Light,
                fontSize = MaterialTheme.typography.titleSmall.fontSize
            )
        }
    }
}
