/*
 * Content draws nothing when visible is false. Otherwise it draws one full-width row: a text
 * button that takes all the width left of the settings icon button.
 */
package app.header

import android.content.Intent
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.theme.DrawerColors
import com.pelnevan.sms.settings.AppSettingsActivity

/**
 * The drawer's title row above the grid; a tap on the title calls onRefresh, the settings icon
 * opens the app's settings (their source strings name the drawer: "app_drawer_setting").
 */
object DrawerHeader {
    @Composable
    fun Content(visible: Boolean, colors: DrawerColors, horizontalPadding: Int, onRefresh: () -> Unit) {
        // Returning early emits no layout at all, so a hidden header takes up no space.
        if (!visible) return
        val context = LocalContext.current
        // horizontalPadding is read as dp on each side, so 16 gives 16.dp left and right. The
        // children are centred vertically.
        Row(Modifier.fillMaxWidth().padding(horizontal = horizontalPadding.dp), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the title all the leftover width, which pushes the settings icon to
            // the row's end.
            TextButton(onClick = onRefresh, modifier = Modifier.weight(1f)) {
                Text("All apps", color = Color.White)
            }
            // An explicit Intent starts AppSettingsActivity from the context captured during
            // composition.
            IconButton(onClick = { context.startActivity(Intent(context, AppSettingsActivity::class.java)) }) {
                Icon(Icons.Default.Settings, contentDescription = "Settings", tint = Color.White)
            }
        }
    }
}
