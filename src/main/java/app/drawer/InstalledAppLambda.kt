/*
 * Holds an optional callback and a fixed list so a launched coroutine can deliver it; null does
 * nothing.
 */
package app.drawer

import android.content.pm.ResolveInfo
import kotlinx.coroutines.CoroutineScope

class InstalledAppLambda(private val reference: (suspend (List<ResolveInfo>) -> Unit)?, private val result: List<ResolveInfo>): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        reference?.invoke(result)
    }
}
