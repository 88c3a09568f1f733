/*
 * Calls the callback directly; run never suspends even though it is declared suspend.
 */
package app.drawer

class RunCallbackCoroutine(private val callback: () -> Unit) {
    suspend fun run() = callback()
}
