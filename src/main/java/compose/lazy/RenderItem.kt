/*
 * Renders one lazy item inside a SaveableStateProvider keyed by the item key. Saved state
 * therefore stays with the key as the item moves between indexes.
 */
package compose.lazy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateHolder

internal object RenderItem {
    fun renderItem(
        factory: LazyItemFactory,
        renderer: SaveableStateHolder,
        index: Int,
        key: Any?,
        composer: Composer,
        flags: Int,
    ) {
        val composer1 =
            composer.startRestartGroup(1439843069)
        // Each parameter adds one bit, the larger value when it changed: factory 4 or 2, renderer
        // 32 or 16, index 256 or 128, key 2048 or 1024.
        val f2 =
            (
                flags or (if (composer1.changed(factory)) 4 else 2) or
                    (if (composer1.changed(renderer)) 32 else 16) or (if (composer1.changed(index)) 256 else 128) or
                    (if (composer1.changed(key)) 2048 else 1024)
            )
        if (composer1.shouldExecute((f2 and 1171) != 1170, f2 and 1)) {
            // The inner lambda calls factory.render unless the low two bits of its own flags are
            // exactly 2.
            renderer.SaveableStateProvider(
                key,
                ComposableLambda(
                    980966366,
                    { c: Composer, changed: Int ->
                        if (c.shouldExecute((changed and 3) != 2, changed and 1)) {
                            factory.render(index, key, c, 0)
                        } else {
                            c.skipToGroupEnd()
                        }
                    },
                    composer1,
                ),
                composer1,
                48,
            )
        } else {
            composer1.skipToGroupEnd()
        }
        // A recomposition of this scope on its own repeats the call with bit 0 of flags set.
        composer1.endRestartGroup()?.updateScope { c, _ ->
            renderItem(factory, renderer, index, key, c, flags or 1)
        }
    }
}
