package app.media.sheet

import androidx.compose.foundation.layout.g_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import q0.h4_2

@Suppress("UNCHECKED_CAST")
fun SearchBar(queryState: MutableState<v1.E_2>, onQueryChange: PromptDialogState, composer: Composer, changed: Int) {
    val restartComposer = composer.startRestartGroup(-1575080855)
    // If the caller left the queryState bits at 0, compare here: 4 means changed, 2 means
    // unchanged.
    val queryFlags = if ((changed and 0xe) == 0) {
        (if (restartComposer.changed(queryState)) 4 else 2) or changed
    } else {
        changed
    }
    // The same check for onQueryChange in the next slot, compared by instance: 32 means changed,
    // 16 means unchanged.
    val dirty = if ((changed and 0x70) == 0) {
        queryFlags or (if (restartComposer.changedInstance(onQueryChange)) 32 else 16)
    } else {
        queryFlags
    }
    // 18 is 2 + 16, meaning both parameters are unchanged. Only then, and only if the composer
    // allows it, is the body skipped.
    if ((dirty and 0x5b) == 18 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        // The coroutine scope and focus flag are created once and never replaced, so they survive
        // recompositions. Their remember order must stay fixed.
        var rememberedScope = restartComposer.rememberedValue()
        if (rememberedScope === Composer.Empty) {
            rememberedScope = t0.P_2.h(restartComposer)
            restartComposer.updateRememberedValue(rememberedScope)
        }
        val coroutineScope = rememberedScope as CoroutineScope
        var rememberedFocus = restartComposer.rememberedValue()
        if (rememberedFocus === Composer.Empty) {
            rememberedFocus = C.p_2.A(false)
            restartComposer.updateRememberedValue(rememberedFocus)
        }
        val focusState = rememberedFocus as MutableState<Boolean>
        val modifier = g_2.d(Modifier.Companion, 1.0f)
        val shape = S.f_2.c(12)
        val elevation = 2f
        h4_2.a(
            modifier,
            shape,
            M0.v_2.j,
            0L,
            elevation,
            elevation,
            null,
            B0.f_2.b(
                restartComposer,
                -40585874,
                SearchFieldContent(queryState, focusState, onQueryChange, dirty, coroutineScope)
            ),
            restartComposer,
            12804486,
            72
        )
    }
    // Registers a restart lambda so this function can recompose on its own with the caller's
    // original flags.
    restartComposer.endRestartGroup()?.updateScope(SearchBarSlot(queryState, onQueryChange, changed))
}
