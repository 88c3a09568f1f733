/*
 * Calls the nullable suspending action if set; otherwise returns immediately.
 */
package app.drawer

internal class OptionalActionJob(private val action: (suspend () -> Unit)?) {
    suspend fun run() {
        action?.invoke()
    }
}
