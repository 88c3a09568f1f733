/*
 * Logs the add-shortcut click, then calls onDismiss; nothing else happens.
 */
package app.longpress

import app.analytics.AppKitEventLogger

fun AddShortcutCoroutine(onDismiss: () -> Unit) {
    AppKitEventLogger.logClick("appkit_long_press_add_shortcut_clicked")
    onDismiss()
}
