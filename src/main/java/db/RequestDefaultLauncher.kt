/*
 * Composable that opens the system home settings screen and reports the outcome through callbacks.
 * A result launcher is registered first. A launched effect then starts it and shows a prompt
 * toast.
 */
package db

import analytics.AbTest
import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext

object RequestDefaultLauncher {
    @Composable
    operator fun invoke(onDenied: () -> Unit, onAccept: () -> Unit) {
        val context = LocalContext.current

        val settingsIntent = Intent(android.provider.Settings.ACTION_HOME_SETTINGS)
        val settings = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
            onResult = { result ->
                if (result.resultCode != Activity.RESULT_OK) {
                    // Any result code other than RESULT_OK counts as denied.
                    onDenied()
                } else {
                    onAccept()
                }
            }
        )

        // Keyed on Unit, so settings open once per entry into composition, not on each
        // recomposition.
        LaunchedEffect(Unit) {
            settings.launch(settingsIntent)
            // The toast is short only when the test value equals "short"; any other value gives
            // the long toast.
            if (AbTest.getTestValue(context, "toast_length_test") == "short") {
                Toast.makeText(
                    context,
                    "Select Connect SMS Home Screen To Continue",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                Toast.makeText(
                    context,
                    "Select Connect SMS Home Screen To Continue",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
}
