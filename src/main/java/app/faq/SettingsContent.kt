package app.faq

import C.r0_2
import C.v0_2
import C.y0_2
import K.O0_2
import android.content.Context
import app.navigation.NavController2
import app.reader.ReaderSettings
import dialogs.AppKitDialogs
import q0.o0_2
import q0.p0_2
import t0.S0_2
import t0.n0_2

/**
 * Implements a three-argument function. p1 must be a K.t0_2, p2 a t0.k_2 and p3 a Number, or the
 * casts throw ClassCastException. It always returns Unit.
 */
@Suppress("UNCHECKED_CAST")
class SettingsContent(
    @JvmField val context: Context,
    @JvmField val navigation: ReaderSettings,
    @JvmField val settings: NavController2,
    @JvmField val titleState: n0_2<String>,
    @JvmField val subtitleState: n0_2<String>,
    @JvmField val checkedState: n0_2<Boolean>,
    @JvmField val visibleState: n0_2<Boolean>
) : (Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val paddingValues = p1 as K.t0_2
        val composer = p2 as t0.k_2
        val changed = (p3 as Number).toInt()
        // If bits 1 and 2 of changed are clear, 4 or 2 is OR-ed in, depending on
        // composer.L(paddingValues). For example, changed = 0 with L true gives dirty = 4.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.L(paddingValues)) 4 else 2) else changed

        // The body is skipped only when dirty masked with 0x13 is exactly 18 (bit 1 and bit 4 set,
        // bit 0 clear) and composer.j() is true. dirty = 22 also matches, because 22 and 19 = 18.
        if ((dirty and 0x13) == 18 && composer.j()) {
            composer.F()
        } else {
            val baseModifier = androidx.compose.ui.e_2.a_2.a

            // Box filling the padded content area
            val boxModifier = androidx.compose.foundation.layout.f_2.e(baseModifier, paddingValues)
            val boxPolicy = K.i_2.d(F0.d_2.a_2.a, false)
            val boxKeyHash = composer.m().hashCode()
            val boxLocals = composer.o()
            val boxMaterialized = androidx.compose.ui.c.c(boxModifier, composer)
            val constructor = e1.g_2.a_2.b_4
            // When composer.k() is null, S0_2.b() runs and an NPE is thrown, so nothing below
            // runs.
            if (composer.k() == null) {
                S0_2.b()
                throw NullPointerException()
            }
            composer.D()
            // composer.A(constructor) runs only when composer.f() is true; otherwise composer.p()
            // runs in its place.
            if (composer.f()) {
                composer.A(constructor)
            } else {
                composer.p()
            }
            val setMeasurePolicy = e1.g_2.a_2.g_4
            A0.d_2.y(boxPolicy, setMeasurePolicy, composer)
            val setLocals = e1.g_2.a_2.f_4
            A0.d_2.y(boxLocals, setLocals, composer)
            val setKeyHash = e1.g_2.a_2.j
            // The key-hash setter runs only when composer.f() is true or the stored value differs
            // from boxKeyHash. An unchanged hash is not written again.
            if (composer.f() || composer.x() != boxKeyHash) {
                B.b_2.g(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier = e1.g_2.a_2.d_4
            A0.d_2.y(boxMaterialized, setModifier, composer)

            // Rounded card holding the settings entries
            val cardPadding = androidx.compose.foundation.layout.f_2.g(baseModifier, 10f, 8f)
            val colorSchemeLocal = p0_2.a_5
            val cardModifier = androidx.compose.foundation.a_2.b(
                cardPadding,
                (composer.N(colorSchemeLocal) as o0_2).F,
                S.f_2.a(6f)
            )
            val columnPolicy = K.s_2.a(K.e_2.c, F0.d_2.a_2.m, composer, 0)
            val columnKeyHash = composer.m().hashCode()
            val columnLocals = composer.o()
            val columnMaterialized = androidx.compose.ui.c.c(cardModifier, composer)
            if (composer.k() == null) {
                S0_2.b()
                throw NullPointerException()
            }
            composer.D()
            if (composer.f()) {
                composer.A(constructor)
            } else {
                composer.p()
            }
            A0.d_2.y(columnPolicy, setMeasurePolicy, composer)
            A0.d_2.y(columnLocals, setLocals, composer)
            if (composer.f() || composer.x() != columnKeyHash) {
                B.b_2.g(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            A0.d_2.y(columnMaterialized, setModifier, composer)

            // The help item appears only when ServiceChecker finds the help service declared. The
            // surrounding M/G calls run either way.
            composer.M(1150312631)
            if (ServiceChecker.isServiceDeclared(context)) {
                SettingsItems.settingsHelpItem(composer, 0)
            }
            composer.G()

            composer.M(1150321721)
            val empty = t0.k_2.a_2.a
            val dialogVisible = visibleState
            composer.G()

            composer.M(1150338148)
            val settings = this.settings
            // The home action is rebuilt only when settings changed or the slot still holds the
            // empty sentinel. Otherwise the stored lambda is reused. The next four items follow
            // the same rule.
            val homeChanged = composer.z(settings)
            var homeAction = composer.x()
            if (homeChanged || homeAction === empty) {
                homeAction = C.o0_2(settings, 4)
                composer.r(homeAction)
            }
            val onHomeClick = homeAction as () -> Unit
            composer.G()
            SettingsItems.settingsHomeItem(onHomeClick, composer, 0)

            composer.M(1150345519)
            val appsChanged = composer.z(settings)
            var appsAction = composer.x()
            if (appsChanged || appsAction === empty) {
                appsAction = C0.e_2(settings, 6)
                composer.r(appsAction)
            }
            val onAppsClick = appsAction as () -> Unit
            composer.G()
            SettingsItems.settingsAppsItem(onAppsClick, composer, 0)

            composer.M(1150352767)
            val appearanceChanged = composer.z(settings)
            var appearanceAction = composer.x()
            if (appearanceChanged || appearanceAction === empty) {
                appearanceAction = O.K_2(settings, 5)
                composer.r(appearanceAction)
            }
            val onAppearanceClick = appearanceAction as () -> Unit
            composer.G()
            SettingsItems.settingsAppearanceItem(onAppearanceClick, composer, 0)

            composer.M(1150360189)
            val gesturesChanged = composer.z(settings)
            var gesturesAction = composer.x()
            if (gesturesChanged || gesturesAction === empty) {
                gesturesAction = r0_2(settings, 5)
                composer.r(gesturesAction)
            }
            val onGesturesClick = gesturesAction as () -> Unit
            composer.G()
            SettingsItems.settingsGesturesItem(onGesturesClick, composer, 0)

            composer.M(1150367651)
            val privacyChanged = composer.z(settings)
            var privacyAction = composer.x()
            if (privacyChanged || privacyAction === empty) {
                privacyAction = v0_2(settings, 7)
                composer.r(privacyAction)
            }
            val onPrivacyClick = privacyAction as () -> Unit
            composer.G()
            SettingsItems.settingsPrivacyItem(onPrivacyClick, composer, 0)

            composer.M(1150375195)
            // The about action takes no inputs, so it is built once, on the first pass, and never
            // rebuilt.
            var aboutAction = composer.x()
            if (aboutAction === empty) {
                aboutAction = M.N_2(5)
                composer.r(aboutAction)
            }
            val onAboutClick = aboutAction as () -> Unit
            composer.G()
            SettingsItems.settingsAboutItem(onAboutClick, composer, 6)
            // Pairs with the composer.D() of the column started above.
            composer.s()

            // Dimmed full-screen overlay with the home screen settings dialog
            composer.M(486553578)
            // The overlay and dialog are composed only while visibleState is true. The overlay
            // fills the width, is tinted with color p at 0.7 alpha, and is padded by 16.
            if (dialogVisible.value) {
                val overlayModifier = androidx.compose.foundation.layout.f_2.f(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.g_2.c(baseModifier, 1.0f),
                        M0.v_2.b(0.7f, (composer.N(colorSchemeLocal) as o0_2).p),
                        M0.Q_2.a
                    ),
                    16f
                )
                composer.M(486561690)
                var overlayAction = composer.x()
                // The overlay click action has no inputs and is built only once.
                if (overlayAction === empty) {
                    overlayAction = O0_2(4)
                    composer.r(overlayAction)
                }
                val onOverlayClick = overlayAction as () -> Unit
                composer.G()
                val clickableOverlay = androidx.compose.foundation.c.d(overlayModifier, false, null, onOverlayClick, 15)
                val overlayPolicy = K.s_2.a(K.e_2.e, F0.d_2.a_2.n, composer, 54)
                val overlayKeyHash = composer.m().hashCode()
                val overlayLocals = composer.o()
                val overlayMaterialized = androidx.compose.ui.c.c(clickableOverlay, composer)
                if (composer.k() == null) {
                    S0_2.b()
                    throw NullPointerException()
                }
                composer.D()
                if (composer.f()) {
                    composer.A(constructor)
                } else {
                    composer.p()
                }
                A0.d_2.y(overlayPolicy, setMeasurePolicy, composer)
                A0.d_2.y(overlayLocals, setLocals, composer)
                if (composer.f() || composer.x() != overlayKeyHash) {
                    B.b_2.g(overlayKeyHash, composer, overlayKeyHash, setKeyHash)
                }
                A0.d_2.y(overlayMaterialized, setModifier, composer)

                composer.M(1150401252)
                var dismissAction = composer.x()
                if (dismissAction === empty) {
                    // The dismiss and confirm actions are cached on the first pass only. They
                    // capture the visibleState instance held at that time.
                    dismissAction = y0_2(dialogVisible, 9)
                    composer.r(dismissAction)
                }
                val onDismiss = dismissAction as () -> Unit
                composer.G()

                composer.M(1150404932)
                var confirmAction = composer.x()
                if (confirmAction === empty) {
                    confirmAction = DialogStateAction(dialogVisible, 1)
                    composer.r(confirmAction)
                }
                val onConfirm = confirmAction as () -> Unit
                composer.G()

                // The tag "HomeScreenSettings" is passed as given, with flags 438.
                AppKitDialogs.settingsDialog(onDismiss, onConfirm, "HomeScreenSettings", composer, 438)
                composer.s()
            }
            composer.G()
            // Pairs with the composer.D() of the outer box.
            composer.s()
        }
        return Unit
    }
}
