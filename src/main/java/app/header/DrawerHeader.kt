package app.header

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.DrawerColors

/**
 * The drawer's title row above the grid; tapping it reloads the app list.
 */
object DrawerHeader {
    @Composable
    fun Content(visible: Boolean, colors: DrawerColors, horizontalPadding: Int, onRefresh: () -> Unit) {
        if (!visible) return
        TextButton(
            onClick = onRefresh,
            modifier = Modifier.fillMaxWidth().padding(horizontal = horizontalPadding.dp)
        ) {
            Text("All apps", color = Color.White)
        }
    }
}
