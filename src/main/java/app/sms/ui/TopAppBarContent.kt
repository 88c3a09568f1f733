/*
 * Fills the top app bar's action row: the search button always, and the menu button only while
 * showActionsState is true. The row node is built through the composer directly, setting measure
 * policy, locals, key hash and modifier in that order before emitting children, and it is closed
 * with K() and s(). Click handlers sit in remembered slots and are rebuilt only when the object
 * they wrap changes.
 */
package app.sms.ui

import app.actions.ClickForwarder
import kotlin.jvm.internal.Lambda

/**
 * Composable lambda for top app bar content
 */
internal class TopAppBarContent(
    private val viewModel: OpenSearchAction,
    changed: Int,
    private val onAction: () -> Unit,
    private val showActionsState: t0.n0_2<Boolean>,
) : Lambda<Unit>(3), Function3<K.C0_2, t0.k_2, Int, Unit> {
    override fun invoke(rowScope: K.C0_2, composer: t0.k_2, i4: Int) {
        // With the flags masked by 0x51, a result of 16 together with j() returning true calls F()
        // and emits nothing new.
        if ((i4 and 0x51) == 16 && composer.j()) {
            composer.F()
        } else {
            // Row holding the search button and, when shown, the action button
            val alignment = F0.d_2.a_2.k
            val modifier = androidx.compose.ui.e_2.a_2.a
            val measurePolicy = K.z0_2.a(K.e_2.a, alignment, composer, 48)
            val hashCode = composer.m().hashCode()
            val localMap = composer.o()
            val materialized = androidx.compose.ui.c.c(modifier, composer)
            val nodeConstructor = e1.g_2.a_2.b_4
            // A null k() is passed to t0.S0_2.b() and then a NullPointerException is thrown, so
            // the row is never built without it.
            if (composer.k() == null) {
                t0.S0_2.b()
                throw NullPointerException()
            }
            composer.D()
            // f() decides between A() with the node constructor and p(); both paths then run the
            // same setters below.
            if (composer.f()) {
                composer.A(nodeConstructor)
            } else {
                composer.p()
            }
            A0.d_2.y(measurePolicy, e1.g_2.a_2.g_4, composer)
            A0.d_2.y(localMap, e1.g_2.a_2.f_4, composer)
            val setKeyHash = e1.g_2.a_2.j
            // The key hash is written only when f() is true or the stored value differs; a stored
            // 42 against a hash of 42 skips the write.
            if (composer.f() || composer.x() != hashCode) {
                B.b_2.g(hashCode, composer, hashCode, setKeyHash)
            }
            A0.d_2.y(materialized, e1.g_2.a_2.d_4, composer)
            val openSearch = viewModel
            val openChanged = composer.L(openSearch)
            var onOpen = composer.x()
            val empty = t0.k_2.a_2.a
            // A kind 0 DataStoreLambda invokes the OpenSearchAction, and it is rebuilt only when
            // openSearch changed or the slot holds the empty marker.
            if (openChanged || onOpen == empty) {
                onOpen = DataStoreLambda(openSearch, 0)
                composer.r(onOpen)
            }
            q0.V0_2.a(onOpen as Function0<*>, null, false, null, null, IconComposables.searchIcon, composer, 196608, 30)
            // w(473857648) is paired with K() after the optional block, so both run whether or not
            // the menu button is shown.
            composer.w(473857648)
            val showActions = showActionsState.getValue()
            if (showActions) {
                val onMenu = onAction
                val menuChanged = composer.L(onMenu)
                var onMenuClick = composer.x()
                if (menuChanged || onMenuClick == empty) {
                    // ClickForwarder wraps onAction and is reused until onAction changes.
                    onMenuClick = ClickForwarder(onMenu)
                    composer.r(onMenuClick)
                }
                q0.V0_2.a(onMenuClick as Function0<*>, null, false, null, null, IconComposables.menuIcon, composer, 196608, 30)
            }
            composer.K()
            composer.s()
        }
    }
}
