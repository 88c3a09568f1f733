/*
 * Renders a full-size white panel holding three shortcut cards, each pairing an icon resource and
 * a title with an action built from the given context, for app info, choosing the default home app
 * and uninstalling.
 */
package app.inbox.screen

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.sms.ui.IconCard

/** Render shortcuts for app settings actions. */
@Composable
fun SettingsScreenContent(padding: PaddingValues, context: Context) {
    // Padding comes before background, so the white fill covers only the area inside the scaffold
    // padding.
    Box(
        modifier = Modifier.fillMaxSize().padding(padding).background(Color.White)
    ) {
        // The column adds 16dp side margins and a 30dp top gap, and stacks its children from the
        // top edge.
        androidx.compose.foundation.layout.Column(
            modifier = Modifier.padding(horizontal = 16.dp).padding(top = 30.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The cards appear top to bottom in the order they are declared here.
            IconCard(
                icon = painterResource(2131231005),
                title = "App Info",
                action = OpenAppSettings(context)
            )
            IconCard(
                icon = painterResource(2131231063),
                title = "Switch Default Home App",
                action = OpenHomeSettings(context)
            )
            IconCard(
                icon = painterResource(2131231160),
                title = "Uninstall App",
                action = UninstallApp(context)
            )
        }
    }
}
