/*
 * Passes the activation state to the SMS permission screens' screen-state effect.
 */
package app.walkthrough2

import androidx.compose.runtime.Composable
import app.main.ActivationState

@Composable
fun ContentWrapper(contentSlot: SmsPermissionScreens, activationState: ActivationState) {
    contentSlot.ScreenStateEffect(activationState)
}
