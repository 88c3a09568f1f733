package app.base

import android.content.Context
import android.widget.Toast
import events.ScreenEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import q0.l3_2

internal class RemoveAdsAction(val onEvent: (ScreenEvent) -> Unit,
                               val context: Context, val scope: CoroutineScope, val provider: l3_2) : () -> Unit  {
    /**
     * The event and toast happen immediately on the caller's thread, and purchase collection
     * starts afterwards in scope.
     */
    override fun invoke() {
        onEvent(ScreenEvent.RemoveAds)
        Toast.makeText(context, "Ads removed", Toast.LENGTH_SHORT).show()
        scope.launch {
            CollectPurchaseStateCoroutine(provider)
        }
    }
}
