package app.chat

import app.result.LaunchResult

/**
 * No-op handler for callers that must supply a LaunchResult callback.
 */
object EmptyResultCallback : (LaunchResult) -> Unit {
    override fun invoke(result: LaunchResult) {
        // The result is ignored.
    }
}
