/*
 * Reports the current READ_SMS grant to the relay without asking for it: it sends Proceed when
 * granted and Skip otherwise.
 */
package app.walkthrough2

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.navigation2.PermissionEvent
import app.walkthrough.nav.WalkthroughEventRelayFour

internal class CheckReadSmsPermissionAction(
    private val context: Context,
    private val onResult: WalkthroughEventRelayFour,
) : () -> Unit {
    override fun invoke() {
        // checkSelfPermission only reads the current state and shows no dialog, so a denial goes
        // straight to Skip.
        val granted =
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_SMS,
            ) == PackageManager.PERMISSION_GRANTED

        if (granted) {
            onResult(PermissionEvent.Proceed)
        } else {
            onResult(PermissionEvent.Skip)
        }
    }
}
