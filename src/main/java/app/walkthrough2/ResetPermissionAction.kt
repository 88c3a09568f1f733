/*
 * Clears permissionRequested, then sends Proceed through the relay.
 */
package app.walkthrough2

import androidx.compose.runtime.MutableState
import app.navigation2.PermissionEvent
import app.walkthrough.nav.WalkthroughEventRelayFour

internal class ResetPermissionAction(
    private val onResult: WalkthroughEventRelayFour,
    private val permissionRequested: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The flag is cleared first, so it already reads false when the relay handles Proceed.
        permissionRequested.value = false
        onResult(
            PermissionEvent.Proceed,
        )
    }
}
