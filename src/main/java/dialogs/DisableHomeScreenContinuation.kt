/*
 * Confirms disabling the home screen: logs the click, requires all three toggle callbacks, clears
 * the enabled flag, runs the disable callback, then dismisses and, if dontShowAgain is set, opens
 * the system home settings.
 */
package dialogs

import app.analytics.AppKitEventLogger
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.runtime.MutableState
import logging.Logger2
import toggle.HomeScreenNotReadyException
import app.dorrinex.HomeScreenToggleHandler

fun DisableHomeScreenContinuation(
    parentScreen: String,
    onDismiss: () -> Unit,
    context: Context,
    dontShowAgain: MutableState<Boolean>,
) {
    AppKitEventLogger.logClick(
        name = "appkit_dialog_disable_home_screen_confirmed_disable",
        screen = parentScreen
    )
    try {
        Logger2.logger.log("HomeScreenToggleHandler: disableCall invoked")
        // If any callback is null, the lazy message block throws HomeScreenNotReadyException, so
        // homeScreenEnabled stays unchanged.
        check(HomeScreenToggleHandler.enableCall != null &&
            HomeScreenToggleHandler.disableCall != null &&
            HomeScreenToggleHandler.refreshCall != null)
        { throw HomeScreenNotReadyException() }
        // The flag is set before disableCall runs, so it stays false even if that call throws.
        HomeScreenToggleHandler.homeScreenEnabled.value = false
        AppKitEventLogger.logSystem(
            name = "appkit_home_screen_toggle_handler_disable",
            screen = parentScreen
        )
        HomeScreenToggleHandler.disableCall?.invoke()
    } catch (e: Exception) {
        Logger2.logger.log("HomeScreenToggleHandler: disableCall failed with exception: " + e)
        AppKitEventLogger.logError(
            124,
            "appkit_home_screen_toggle_handler_disable_error",
            parentScreen,
            null
        )
    }
    // Runs whether disabling succeeded or an Exception was caught.
    onDismiss()
    if (dontShowAgain.value) context.startActivity(Intent(Settings.ACTION_HOME_SETTINGS))
}
