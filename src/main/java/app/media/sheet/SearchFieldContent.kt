package app.media.sheet

import T.l0_2
import T.m0_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.theme.AccentColor
import g0.z0_2
import kotlinx.coroutines.CoroutineScope
import q0.Q4_2
import q0.Y4_2
import q0.i5_2

/**
 * Body of the search card. It builds the text field with a leading search icon, a trailing clear
 * button and focus tracking.
 */
class SearchFieldContent(
    val queryState: MutableState<v1.E_2>,
    val focusState: MutableState<Boolean>,
    val onQueryChange: PromptDialogState,
    val changedFlags: Int,
    val scope: CoroutineScope
) : Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fontSize = composer.consume(i5_2.a_5).g.a.b
            val textStyle = p1.M_2(M0.v_2.c, fontSize, null, null, 0L, 0, 0L, 16777212)
            val value = queryState.value
            val keyboardOptions = m0_2(119)
            val imeAction = SearchImeAction(scope, onQueryChange, queryState)
            val keyboardActions = l0_2(null, imeAction, 47)
            val selectionColors = z0_2(AccentColor, M0.v_2.e)
            val colors = Q4_2.c(
                0L, 0L, 0L, M0.v_2.f, M0.v_2.f, 0L, 0L, M0.v_2.c, selectionColors, M0.v_2.j, M0.v_2.j, 0L,
                M0.v_2.c, M0.v_2.e, M0.v_2.c, M0.v_2.e, 0L, M0.v_2.e, M0.v_2.e, composer, 1743151823
            )
            val modifier = g_2.e(g_2.d(Modifier.Companion, 1.0f), 54f)
            // The listener is remembered per focus state. It writes the flag that
            // SearchIconContent reads for its tint.
            val focusChanged = composer.changed(focusState)
            var focusListener = composer.rememberedValue()
            if (focusChanged || focusListener === Composer.Empty) {
                focusListener = FocusStateListener(focusState as MutableState<Any?>, 0)
                composer.updateRememberedValue(focusListener)
            }
            val fieldModifier = androidx.compose.ui.focus.a_2.a(modifier, focusListener as Function1<Any, Unit>)
            val shape = S.f_2.c(12)
            // Each rememberedValue call reads the next slot, so these remember blocks must keep
            // the same order on every composition.
            val listenerChanged = composer.changed(onQueryChange)
            var textListener = composer.rememberedValue()
            if (listenerChanged || textListener === Composer.Empty) {
                textListener = TextChangeListener(onQueryChange)
                composer.updateRememberedValue(textListener)
            }
            // The leading icon shares focusState, so it recolours on focus.
            val leadingIcon = B0.f_2.b(composer, 398660744, SearchIconContent(focusState))
            // The trailing slot is SearchBarComponents mode 0, which shows the clear button only
            // while there is text.
            Y4_2.b(
                value,
                textListener as Function1<v1.E_2, Unit>,
                fieldModifier,
                false,
                textStyle,
                SearchFieldSlots.placeholder,
                leadingIcon,
                B0.f_2.b(composer, -275406041, SearchBarComponents(queryState, changedFlags, 0, onQueryChange)),
                false,
                null,
                keyboardOptions,
                keyboardActions,
                true,
                1,
                0,
                shape,
                colors,
                composer,
                918552576,
                113442816,
                1604696
            )
        }
    }
}
