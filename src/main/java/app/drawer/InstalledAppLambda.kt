package app.drawer

import android.content.pm.ResolveInfo
import app.broadcastreceiver.WidgetProvidersReference
import kotlinx.coroutines.CoroutineScope

class InstalledAppLambda(private val reference: WidgetProvidersReference?, private val result: List<ResolveInfo>): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null reference makes this a no-op, and result is forwarded unchanged.
        reference?.invoke(result)
    }
}
