/*
 * Logs the remove-shortcut click, then calls onDismiss; nothing else happens.
 */
package app.longpress

import app.analytics.AppKitEventLogger

fun RemoveShortcutCoroutine(onDismiss: () -> Unit) {
    AppKitEventLogger.logClick("appkit_long_press_remove_shortcut_clicked")
    onDismiss()
}
