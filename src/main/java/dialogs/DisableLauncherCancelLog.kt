package dialogs

import app.analytics.AppKitEventLogger

// Logs the cancel click of the disable-launcher dialog, then runs the cancel callback.
class DisableLauncherCancelLog(
    val source: String,
    val onCancel: () -> Unit,
) {
    /**
     * The click is logged first, so it is recorded even if onCancel throws.
     */
    operator fun invoke() {
        AppKitEventLogger.logClick(
            "appkit_dialog_disable_home_screen_cancelled_disable",
            source,
        )
        onCancel()
    }
}
