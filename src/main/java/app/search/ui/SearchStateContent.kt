/*
 * Hand-written composable function object whose invoke drives the Composer directly and runs one
 * of three bodies. Branch 0 passes the list and handler to TransactionBlockImpl.SearchItems, and
 * branch 1 forwards two values to X2.p_2.b. Any other value runs a body that remembers values,
 * reads a Boolean to choose between result content and a fallback, then records a side effect tied
 * to the state. Each startReplaceableGroup must be closed by endReplaceableGroup in the same
 * order, or the slot table falls out of step.
 */
package app.search.ui

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import app.search.SearchListItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowKt

// One body shared by several composable lambdas; [branch] picks which one runs.
class SearchStateContent private constructor(
    private val branch: Int,
    private val params: Any,
    private val extra: Any,
) : (Composer, Int) -> Unit {

    constructor(params: Any, extra: Function<*>, flags: Int, branch: Int) : this(branch, params, extra)

    /**
     * Any branch other than 0 or 1 reaches the else body; this constructor uses 2, with state as
     * params and context as extra.
     */
    constructor(state: y2.d_2, context: Context) : this(2, state, context)

    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, i: Int): Unit = when (branch) {
        0 -> {
            val searches = params as List<SearchListItem>
            val onEvent = extra as SearchQueryEventRef
            TransactionBlockImpl.SearchItems(searches, onEvent, composer, A0.d_2.C(9))
        }
        1 -> {
            // Skips when the masked bits of i equal 2 and the composer allows skipping. For
            // example, i = 6 gives 6 and 0xb = 2, so it skips, while i = 4 gives 0, so the body
            // runs.
            if ((i and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val navController = params as C0.l_2
                val viewModel = extra as B0.e_2
                X2.p_2.b(navController, viewModel, composer, 56)
            }
        }
        else -> {
            if ((i and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceableGroup(1881995740)
                var sizeSlot = composer.rememberedValue()
                // Composer.Empty marks the first composition, so the value is created once and
                // reused on later passes.
                if (sizeSlot === Composer.Empty) {
                    sizeSlot = C.p_2.A(C1.j_2(0L))
                    composer.updateRememberedValue(sizeSlot)
                }
                val debounceDuration = sizeSlot as MutableState<*>
                composer.endReplaceableGroup()
                val isDebouncing = false
                composer.startReplaceableGroup(1881999935)
                val state = params as y2.d_2
                val context = extra as Context
                // The non-short-circuit or makes all three changed calls run in order, which keeps
                // each slot read in step. The producer is rebuilt whenever any of the three inputs
                // differs.
                val inputsChanged = composer.changed(state) or composer.changed(context) or
                    composer.changed(debounceDuration)
                var producer = composer.rememberedValue()
                if (inputsChanged || producer === Composer.Empty) {
                    producer = y2.g_2(state, context, debounceDuration, null)
                    composer.updateRememberedValue(producer)
                }
                composer.endReplaceableGroup()
                val rawQuery = C.p_2.C(isDebouncing, producer as (Any?, Any?) -> Any?, composer).value as Boolean
                if (rawQuery) {
                    composer.startReplaceableGroup(-1786326291)
                    composer.startReplaceableGroup(1882039614)
                    var payload = composer.rememberedValue()
                    if (payload === Composer.Empty) {
                        // Remembered with no inputs, so unlike the producer this flow is built
                        // once and kept even when state or context change.
                        payload = FlowKt.f(y2.i_2(state.d, context, state.e, null))
                        composer.updateRememberedValue(payload)
                    }
                    composer.endReplaceableGroup()
                    val response = C.p_2.i(payload as Flow<*>, null, null, composer, 48, 2).value
                        as ((Any?, Any?) -> Any?)?
                    composer.startReplaceableGroup(1882043230)
                    val shown = response?.let { data ->
                        y2.Z0_2.a(0, (debounceDuration.value as C1.j_2).a, data, composer, state.g)
                    }
                    composer.endReplaceableGroup()
                    // A null response leaves shown null, so the same fallback as the false branch
                    // runs.
                    if (shown == null) {
                        y2.g0_2.a(composer, 0)
                    }
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(-1786102688)
                    y2.g0_2.a(composer, 0)
                    composer.endReplaceableGroup()
                }
                composer.startReplaceableGroup(1882053955)
                val stateChanged = composer.changed(state)
                var onCommit = composer.rememberedValue()
                if (stateChanged || onCommit === Composer.Empty) {
                    onCommit = Ua.v1_2(state, 4)
                    composer.updateRememberedValue(onCommit)
                }
                composer.endReplaceableGroup()
                // onCommit is rebuilt only when state changes, and it runs after the composition
                // is applied.
                composer.recordSideEffect(onCommit as () -> Unit)
            }
        }
    }
}
