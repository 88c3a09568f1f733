/*
 * Runs one of two composable bodies chosen by mode. Mode 0 forwards the query state and callback
 * to SearchBar. Mode 1 fills a BackgroundContainer with the theme's background colour and a click
 * action bound to the state. Each constructor fixes the mode and the types that invoke later casts
 * first and second to.
 */
package app.media.sheet

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.theme.AppColorScheme
import app.theme.LocalAppColors
import app.ui.components.BackgroundContainer
import app.ui.state.StateAction

class SearchBarSlot : Function2<Composer, Int, Unit> {
    val mode: Int
    val second: Any?
    val first: MutableState<*>
    val changedFlags: Int

    constructor(container: BackgroundContainer, state: MutableState<*>, flags: Int) {
        mode = 1
        second = container
        first = state
        changedFlags = flags
    }

    constructor(queryState: MutableState<*>, onQueryChange: PromptDialogState, flags: Int) {
        mode = 0
        first = queryState
        second = onQueryChange
        changedFlags = flags
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        if (mode == 0) {
            SearchBar(
                first as MutableState<v1.E_2>,
                second as PromptDialogState,
                composer,
                A0.d_2.C(changedFlags or 1)
            )
        } else {
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceableGroup(-493697543)
                val colors: AppColorScheme = composer.consume(LocalAppColors)
                composer.endReplaceableGroup()
                val background = colors.background
                val state = first
                val invalid = composer.changed(state)
                var onClick = composer.rememberedValue()
                // The StateAction is cached in the composer's slot and recreated only when the
                // state object changes, so the container gets a stable click callback across
                // recompositions.
                if (invalid || onClick === Composer.Empty) {
                    onClick = StateAction(state, 6)
                    composer.updateRememberedValue(onClick)
                }
                (second as BackgroundContainer).content(
                    background,
                    onClick as Function0<Unit>,
                    composer,
                    (changedFlags shr 3) and 0x380
                )
            }
        }
    }
}
