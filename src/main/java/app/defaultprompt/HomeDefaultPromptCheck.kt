/*
 * Decides whether the default-launcher prompt should appear and records the decision in a Compose
 * flag that the caller renders from. The prompt is shown only when three things hold: the supplied
 * state is exactly true (null or false skips it), the default home activity is not this app, and
 * the inbox screen is INACTIVE. Otherwise the flag is left as it was, because check() never sets
 * it back to false.
 */
package app.defaultprompt

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import logging.Logger2
import app.main.ActivationState
import app.main.EventBus
import com.pelnevan.sms.MainActivity

class HomeDefaultPromptCheck(
    private val activity: MainActivity,
    private val promptShown: MutableState<Boolean>,
    private val defaultHomeState: State<Boolean?>
) {
    fun check() {
        Logger2.writer.log("HomeScreenSearchActivity life pre check show default prompt")
        if (defaultHomeState.value == true) {
            if (activity.isHomeScreenButtonClicked() && EventBus.inboxScreenState == ActivationState.INACTIVE) {
                Logger2.writer.log("HomeScreenSearchActivity life show default prompt")
                promptShown.value = true
            }
        }
    }

    // True when the resolved default home activity does not belong to this app.
    private fun Context.isHomeScreenButtonClicked(): Boolean {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val info = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        // If no home activity resolves, info is null, so null is compared with the package name
        // and the result is true.
        return info?.activityInfo?.packageName != packageName
    }
}
