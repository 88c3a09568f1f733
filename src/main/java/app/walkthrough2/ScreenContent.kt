/*
 * Forwards the relay, the default flag and the step index to the screen's walkthrough composable.
 */
package app.walkthrough2

import androidx.compose.runtime.Composable
import app.walkthrough.nav.WalkthroughEventRelayThree

@Composable
fun ScreenContent(screen: SmsPermissionScreen, onEvent: WalkthroughEventRelayThree, isDefault: Boolean, step: Int) {
    screen.WalkthroughScreen(onEvent, isDefault, step)
}
