/*
 * Asks the user to make this app the default SMS app through the system role request, reports the
 * result through the two callbacks and shows an instruction toast when the request is launched.
 */
package app.gif

import android.app.Activity
import android.app.role.RoleManager
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import analytics.AbTest

object RequestSmsPermission {

    @Composable
    fun requestRole(
        onRoleGranted: () -> Unit,
        onRoleDenied: () -> Unit,
        i: Int = 0
    ) {
        val context = LocalContext.current
        val roleManager = context.getSystemService(RoleManager::class.java)!!
        // When the SMS role is already held, nothing is launched and neither callback is called.
        if (!roleManager.isRoleHeld(RoleManager.ROLE_SMS)) {
            val intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_SMS)
            // RESULT_OK calls onRoleGranted, and any other result code, including a dismissed
            // dialog, calls onRoleDenied.
            val roleRequestLauncher =
                rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                    if (result.resultCode == Activity.RESULT_OK) {
                        onRoleGranted()
                    } else {
                        onRoleDenied()
                    }
                }

            // Because the effect is keyed on i, the request launches once and launches again only
            // when the caller passes a different i, such as 0 and then 1.
            LaunchedEffect(key1 = i) {
                roleRequestLauncher.launch(intent)
                // Only the value "short" gives a short toast, and any other value gives the long
                // one.
                if (AbTest.getTestValue(context, "toast_length_test") == "short") {
                    Toast.makeText(
                        context,
                        "Select Connect SMS Home Screen To Continue",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(context, "Select Connect SMS Home Screen To Continue", Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
