package app.browser

import K.T0_2
import androidx.navigation.NavHostController
import f1.F0_2
import h0.x0_2
import t0.S0_2
import androidx.compose.runtime.MutableState
import theme.ProgressColor

// Column with the animated browser content and, while loading, a progress bar
class BrowserProgressContent(
    private val changedFlags: Int,
    private val screenState: NavHostController,
    private val callback: (Boolean, String) -> Unit,
    private val viewModel: BrowserViewModel,
    private val visibleState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
    private val progressValue: MutableState<Int>
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // Skip the column only when the changed bits equal 2 and the composer allows skipping.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifierCompanion = androidx.compose.ui.Modifier
            val columnModifier = androidx.compose.ui.c.a(modifierCompanion, F0_2.a_5, T0_2())
            val measurePolicy = K.s_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = androidx.compose.ui.c.c(columnModifier, composer)
            val constructor = e1.g_2.a_2.b_4
            if (composer.applier == null) {
                S0_2.b()
            }
            // Start the column's layout node
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            A0.d_2.y(measurePolicy, e1.g_2.a_2.g_4, composer)
            A0.d_2.y(localMap, e1.g_2.a_2.f_4, composer)
            val setCompositeKeyHash = e1.g_2.a_2.j
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                B.b_2.g(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            A0.d_2.y(materialized, e1.g_2.a_2.d_4, composer)
            val columnScope = K.w_2.a
            val visible = visibleState.value
            // visibleState decides whether the animated browser content is shown; it is read again
            // on each recomposition.
            androidx.compose.animation.d_2.b(columnScope, visible, null, null, null, null,
                B0.f_2.b(composer, -1952652764, AnimatedBrowserContent(viewModel, screenState, callback, changedFlags)), composer, 1572870, 30)
            // w() and the matching K() below enclose the optional bar. Both sit outside the if and
            // run on every pass, whether or not the bar is shown.
            composer.startReplaceGroup(1245774588)
            if (loadingState.value) {
                // progressValue is a percentage from 0 to 100. Dividing by 100.0f gives a float
                // fraction, so 45 becomes 0.45; integer division would give 0.
                x0_2.b(progressValue.value / 100.0f,
                    androidx.compose.foundation.layout.g_2.e(androidx.compose.foundation.layout.g_2.d(modifierCompanion, 1.0f), 2),
                    ProgressColor, 0L, composer, 432)
            }
            composer.endReplaceGroup()
            // Pairs with composer.startReusableNode() above and closes the column node.
            composer.endNode()
        }
    }
}
