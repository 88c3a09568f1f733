/*
 * Runs the optional suspending action; a null action does nothing.
 */
package app.drawer

internal class DefaultBannerActionJob(private val action: (suspend () -> Unit)?) {
    suspend fun run() {
        action?.invoke()
    }
}
