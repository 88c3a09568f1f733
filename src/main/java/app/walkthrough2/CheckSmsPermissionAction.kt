/*
 * Moves on at once if READ_SMS is already granted. Otherwise it sends no event and sets
 * eventHandled and permissionRequested, so SmsPermissionScreenOnResumeObserver can emit
 * BackFromSystemDialog on the next ON_RESUME.
 */
package app.walkthrough2

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import app.viewmodel.EventViewModel
import app.navigation2.PermissionEvent
import app.walkthrough.nav.WalkthroughEventRelayThree

internal class CheckSmsPermissionAction(
    private val context: Context,
    private val onGranted: WalkthroughEventRelayThree,
    private val state: EventViewModel,
    private val permissionRequested: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {

        val granted =
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_SMS,
            ) == PackageManager.PERMISSION_GRANTED

        if (granted) {
            onGranted(PermissionEvent.Proceed)
        } else {
            // On denial nothing goes through onGranted, so progress depends on these two flags.
            state.eventHandled = true
            permissionRequested.value = true
        }
    }
}
