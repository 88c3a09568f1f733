/*
 * Lays out the body of the syncing card: a centred title above a progress bar that spans the
 * width.
 */
package app.sms.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun SyncingCardContent(scope: ColumnScope) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The padding comes before fillMaxWidth, so the 12dp is kept around the text and the
        // centred text fills the rest of the width.
        Text(
            "Hold tight, we're syncing your inbox!",
            modifier = Modifier
                .padding(12.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium
        )
        // No progress value is passed, so the bar keeps animating instead of showing a fraction.
        // The padding is applied after fillMaxWidth, so the 16dp is taken from inside the full
        // width.
        LinearProgressIndicator(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            color = colorResource(2131099762)
        )
    }
}
