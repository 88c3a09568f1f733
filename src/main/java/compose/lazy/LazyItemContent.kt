/*
 * Composable body for one cached lazy item. It finds the item's current index by key, renders it
 * through RenderItem, and registers a disposable effect that clears the slot's cached content when
 * the effect is disposed.
 */
package compose.lazy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

internal class LazyItemContent(
    private val owner: LazyItemStore,
    private val slot: LazyItemStore.CachedItem,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
            val factory = owner.itemsProvider()
            val count = factory.itemCount
            var index = slot.index
            val key = slot.key
            // The cached index may be stale; look the key up again when it no longer matches.
            if (index >= count || factory.getKey(index) != key) {
                // Example: a cached index of 5 with only 3 items fails the first test, so the key
                // is searched. If it is found at 1, the slot becomes 1; a result of -1 leaves the
                // old index in the slot.
                index = factory.getIndex(key)
                if (index != -1) {
                    slot.index = index
                }
            }
            // Distinct group keys keep the render branch and the empty branch apart. A key that is
            // not found renders nothing.
            if (index != -1) {
                composer.startReplaceableGroup(-1664741271)
                RenderItem.renderItem(factory, owner.saveableStateHolder, index, slot.key, composer, 0)
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(-1664505826)
                composer.endReplaceableGroup()
            }
            val z = composer.changedInstance(slot)
            var o2 = composer.rememberedValue()
            // The effect lambda is rebuilt only when the slot instance changes or nothing has been
            // remembered yet.
            if (z || o2 == androidx.compose.runtime.Composer.Companion.Empty) {
                o2 = { _: DisposableEffectScope -> SlotDisposable(slot) }
                composer.updateRememberedValue(o2)
            }
            androidx.compose.runtime.EffectsKt.DisposableEffect(
                key,
                o2 as DisposableEffectScope.() -> DisposableEffectResult,
                composer,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
