package app.chat

import androidx.activity.result.ActivityResult

/**
 * No-op handler for callers that must supply an ActivityResult callback.
 */
object EmptyResultCallback : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        // The result is ignored.
    }
}
