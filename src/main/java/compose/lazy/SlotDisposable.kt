/*
 * Clearing the slot's content makes LazyItemStore build a new lambda the next time that cached
 * item is requested.
 */
package compose.lazy

import androidx.compose.runtime.DisposableEffectResult

internal class SlotDisposable(
    private val slot: LazyItemStore.CachedItem,
) : DisposableEffectResult {
    override fun dispose() {
        slot.content = null
    }
}
