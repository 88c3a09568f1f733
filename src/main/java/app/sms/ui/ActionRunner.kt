package app.sms.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import app.media.ForwardedMedia

/** The inbox bar while media is being forwarded: the media's type and a button that goes on to a new message. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ActionRunner(item: ForwardedMedia?, onContinue: () -> Unit) {
    TopAppBar(
        title = { Text(text = item?.type?.name ?: "") },
        actions = {
            IconButton(onClick = onContinue) {
                Icon(imageVector = Icons.Default.Add, contentDescription = null)
            }
        }
    )
}
