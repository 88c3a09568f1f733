/*
 * Shows the syncing message in an elevated card with rounded corners that is two-thirds as wide as
 * its parent, with SyncingCardContent as its body.
 */
package app.sms.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.sms.theme.CardBackground

@Composable
fun showLoading() {
    Card(
        modifier = Modifier
            .fillMaxWidth(0.66f)
            .padding(8.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = CardBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
    ) {
        // Passes the card's ColumnScope receiver through as the content's scope argument.
        SyncingCardContent(this)
    }
}
