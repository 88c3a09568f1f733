/*
 * Supplies a badge flow that emits a single null and then completes.
 */
package app.apps

import kotlinx.coroutines.flow.flow

suspend fun NotificationBadgeLambda() = flow {
        emit(null)
}
