package app.browser

import K.z0_2
import T.l0_2
import T.m0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.VerticalAlignElement
import f1.X0_2
import f1.w0_2
import p1.M_2
import q0.Q4_2
import q0.V0_2
import q0.Y4_2
import t0.S0_2
import t0.n0_2

/**
 * Search bar component: a back button and the URL/search text field in a row
 */
class BrowserSearchBar(
    private val callback: (Boolean, String) -> Unit,
    changedFlags: Int,
    private val urlText: n0_2<String>,
    private val showQuery: n0_2<Boolean>,
    private val queryHint: n0_2<String>,
    private val viewModel: BrowserViewModel,
    private val keyboardController: X0_2?,
    private val searchVisibility: K0.m_2
) : (t0.k_2, Int) -> Unit {
    override fun invoke(composer: t0.k_2, changed: Int) {
        // Skip the whole bar only when the changed bits equal 2 and the composer allows skipping.
        if ((changed and 0xb) == 2 && composer.j()) {
            composer.F()
        } else {
            val rowModifier = androidx.compose.foundation.layout.g_2.d(androidx.compose.ui.e_2.a_2.a, 1.0f)
            val measurePolicy = z0_2.a(K.e_2.a, F0.d_2.a_2.j, composer, 0)
            val compositeKeyHash = composer.m().hashCode()
            val localMap = composer.o()
            val materialized = androidx.compose.ui.c.c(rowModifier, composer)
            val constructor = e1.g_2.a_2.b_4
            if (composer.k() == null) {
                S0_2.b()
            }
            // Start the row's layout node
            composer.D()
            if (composer.f()) {
                composer.A(constructor)
            } else {
                composer.p()
            }
            A0.d_2.y(measurePolicy, e1.g_2.a_2.g_4, composer)
            A0.d_2.y(localMap, e1.g_2.a_2.f_4, composer)
            val setCompositeKeyHash = e1.g_2.a_2.j
            // Write the key hash on first creation, or when the stored value differs from the
            // current one.
            if (composer.f() || composer.x() != compositeKeyHash) {
                B.b_2.g(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            A0.d_2.y(materialized, e1.g_2.a_2.d_4, composer)
            val alignment = F0.d_2.a_2.k
            val element = VerticalAlignElement(alignment)
            val callbackChanged = composer.L(callback)
            var onBack = composer.x()
            val empty = t0.k_2.a_2.a
            // Keep the remembered back handler unless callback changed or nothing is stored yet. A
            // new callback must not reuse a handler built around the old one.
            if (callbackChanged || onBack == empty) {
                onBack = V9.h_2(callback, 3)
                composer.r(onBack)
            }
            V0_2.a(onBack as () -> Unit, element, false, null, null, BrowserComposables.BackArrowLambda, composer, 196608, 28)
            val queryShown = showQuery.value
            // While showQuery is true the field shows the typed text in queryHint; otherwise it
            // shows urlText, the current page address.
            val text = if (queryShown) queryHint.value else urlText.value
            val fontSize = Ab.f_2.l(14)
            val fontFamily = Hc.f_2.a(t1.r_2.a(2131296261))
            val textStyle = M_2(0L, fontSize, null, fontFamily, 0L, 0, 0L, 16777181)
            // The handler reads queryHint, so submitting sends what the user typed, never the page
            // URL in urlText.
            val submitHandler = SearchSubmitHandler(viewModel, keyboardController, searchVisibility, queryHint)
            val keyboardActions = l0_2(null, submitHandler, 47)
            val defaultOptions = m0_2.e
            val keyboardType = defaultOptions.c_3
            val capitalization = defaultOptions.a
            val autoCorrect = defaultOptions.b
            // Capitalization, autocorrect and keyboard type are copied from the default options.
            val keyboardOptions = m0_2(capitalization, autoCorrect, keyboardType, 3)
            val shape = S.f_2.c(16)
            val fieldColor = M0.v_2.f
            val lineColor = M0.v_2.j
            val colors = Q4_2.c(0L, 0L, 0L, fieldColor, fieldColor, 0L, 0L, 0L, null, lineColor, lineColor, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer,
                2147477455)
            // Weight must be positive. The constant 1.0 passes, and the field then fills the row
            // width left after the back button.
            if (!(1.0f > 0.0)) {
                L.a_2.a("invalid weight; must be greater than zero")
            }
            val fieldModifier = androidx.compose.foundation.layout.g_2.d(androidx.compose.foundation.layout.f_2.f(LayoutWeightElement(1.0f,
                true), 8), 1.0f)
            // Rebuild only when showQuery or queryHint changes, so the focus callback always
            // writes to the current states.
            val focusChanged = composer.L(showQuery) or composer.L(queryHint)
            var onFocusChanged = composer.x()
            if (focusChanged || onFocusChanged == empty) {
                onFocusChanged = w0_2(2, showQuery, queryHint)
                composer.r(onFocusChanged)
            }
            val textFieldModifier = androidx.compose.ui.focus.a_2.a(fieldModifier, onFocusChanged as (Any?) -> Unit)
            // Same rule as the focus callback, for edits to the field text.
            val valueChanged = composer.L(showQuery) or composer.L(queryHint)
            var onValueChange = composer.x()
            if (valueChanged || onValueChange == empty) {
                onValueChange = Ua.P0_2(3, showQuery, queryHint)
                composer.r(onValueChange)
            }
            Y4_2.a(text, onValueChange as (String) -> Unit, textFieldModifier, false, textStyle, BrowserComposables.SearchWebLambda, null, null, null,
                keyboardOptions, keyboardActions, true, 0, 0, shape, colors, composer,
                12779520, 12582912, 1867608)
            // Pairs with composer.D() above and must run on every pass that opens the row.
            composer.s()
        }
    }
}
