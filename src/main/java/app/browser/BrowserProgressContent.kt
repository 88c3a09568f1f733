package app.browser

import K.T0_2
import W2.F_2
import f1.F0_2
import h0.x0_2
import t0.S0_2
import t0.n0_2
import theme.ProgressColor

// Column with the animated browser content and, while loading, a progress bar
class BrowserProgressContent(
    private val changedFlags: Int,
    private val screenState: F_2,
    private val callback: (Boolean, String) -> Unit,
    private val viewModel: BrowserViewModel,
    private val visibleState: n0_2<Boolean>,
    private val loadingState: n0_2<Boolean>,
    private val progressValue: n0_2<Int>
) : (t0.k_2, Int) -> Unit {
    override fun invoke(composer: t0.k_2, changed: Int) {
        // Skip the column only when the changed bits equal 2 and the composer allows skipping.
        if ((changed and 0xb) == 2 && composer.j()) {
            composer.F()
        } else {
            val modifierCompanion = androidx.compose.ui.e_2.a_2.a
            val columnModifier = androidx.compose.ui.c.a(modifierCompanion, F0_2.a_5, T0_2())
            val measurePolicy = K.s_2.a(K.e_2.c, F0.d_2.a_2.m, composer, 0)
            val compositeKeyHash = composer.m().hashCode()
            val localMap = composer.o()
            val materialized = androidx.compose.ui.c.c(columnModifier, composer)
            val constructor = e1.g_2.a_2.b_4
            if (composer.k() == null) {
                S0_2.b()
            }
            // Start the column's layout node
            composer.D()
            if (composer.f()) {
                composer.A(constructor)
            } else {
                composer.p()
            }
            A0.d_2.y(measurePolicy, e1.g_2.a_2.g_4, composer)
            A0.d_2.y(localMap, e1.g_2.a_2.f_4, composer)
            val setCompositeKeyHash = e1.g_2.a_2.j
            if (composer.f() || composer.x() != compositeKeyHash) {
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
            composer.w(1245774588)
            if (loadingState.value) {
                // progressValue is a percentage from 0 to 100. Dividing by 100.0f gives a float
                // fraction, so 45 becomes 0.45; integer division would give 0.
                x0_2.b(progressValue.value / 100.0f,
                    androidx.compose.foundation.layout.g_2.e(androidx.compose.foundation.layout.g_2.d(modifierCompanion, 1.0f), 2),
                    ProgressColor, 0L, composer, 432)
            }
            composer.K()
            // Pairs with composer.D() above and closes the column node.
            composer.s()
        }
    }
}
