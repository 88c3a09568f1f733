/*
 * Composable entry point that sets up a lazy layout as a SubcomposeLayout. It is built from the
 * prefetch state, the modifier, the measure policy and a state remembered from the item provider.
 */
package compose.lazy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal object LazyLayoutHost {
    fun LazyLayout(
        itemProvider: () -> LazyItemFactory,
        modifier: Modifier,
        prefetchState: PrefetchState,
        measurePolicy: LazyMeasureFunction,
        composer: Composer,
        flags: Int,
    ) {
        val composer1 =
            composer.startRestartGroup(1055276397)
        // Each parameter adds one bit, the larger value when it changed: 4 or 2, 32 or 16, 256 or
        // 128, 2048 or 1024.
        val f2 =
            (
                flags or (if (composer1.changedInstance(itemProvider)) 4 else 2) or
                    (if (composer1.changed(modifier)) 32 else 16) or
                    (if (composer1.changed(prefetchState)) 256 else 128) or
                    (if (composer1.changed(measurePolicy)) 2048 else 1024)
            )
        // Masking with 1171 yields 1170 only when bit 0 is clear and the bits 2, 16, 128 and 1024
        // are all set. Only then is the first argument false.
        if (composer1.shouldExecute((f2 and 1171) != 1170, f2 and 1)) {
            val state = ComposeHelpers.rememberState(itemProvider, composer1)
            ComposeHelpers.SubcomposeLayout(
                ComposableLambda(
                    -933153643,
                    androidx.compose.foundation.lazy.layout.b_2(prefetchState, modifier, measurePolicy, state),
                    composer1,
                ),
                composer1,
                6,
            )
        } else {
            composer1.skipToGroupEnd()
        }
        // When this scope recomposes on its own, the call repeats with bit 0 set in flags.
        composer1.endRestartGroup()?.updateScope { c, _ ->
            LazyLayout(itemProvider, modifier, prefetchState, measurePolicy, c, flags or 1)
        }
    }
}
