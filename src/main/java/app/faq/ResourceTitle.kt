package app.faq

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal object ResourceTitle : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Reads R.string.resources_title and keeps the default text color, where literal titles
        // pass onSurface.
        val growsId = stringResource(
            R.string.resources_title
        )
        Text(
            growsId, style = MaterialTheme.typography.titleLarge
        )
    }
}
