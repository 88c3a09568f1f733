/*
 * Builds the settings screen from lambdas passed to U2_2.a. One lambda draws a bar with a back
 * icon, one holds the snackbar host, and one lays out a title, a text field and a confirm button
 * inside a padded card. Values that must persist between calls are fetched with x() and created
 * only when it returns the t0.k_2.a_2.a sentinel, then stored with r(). These are the saved text
 * state, coroutine scope, snackbar host, close effect, field state, validity flag and both
 * handlers. The confirm handler receives the scope, the field, validity and host states, and the
 * field's error flag is the negation of the validity flag.
 */
package app.faq

import C.X0_2
import android.content.Context
import androidx.compose.ui.platform.LocalContext
import app.home.CompositionLocals
import f1.m0_2
import kotlinx.coroutines.CoroutineScope
import q0.Q3_2
import q0.Q4_2
import q0.T3_2
import q0.U2_2
import q0.Y4_2
import q0.a5_2
import q0.g5_2
import q0.h5_2
import q0.i5_2
import q0.o0_2
import q0.p0_2
import t0.S0_2
import t0.n0_2

@Suppress("UNCHECKED_CAST")
fun SettingsScreen(onBackClick: () -> Unit, composer: t0.k_2, changed: Int) {
    val composerImpl = composer.i(-1894993758)
    // When bits 2 and 4 (mask 6) of changed are both unset, 4 or 2 is added according to
    // z(onBackClick). For example, changed 0 with z false gives dirty 2, which passes the
    // low-two-bits test below. z true gives 4, and 4 and 3 is 0, so the body is always built.
    val dirty = if ((changed and 6) == 0) (if (composerImpl.z(onBackClick)) 4 else 2) or changed else changed

    if ((dirty and 3) == 2 && composerImpl.j()) {
        composerImpl.F()
    } else {
        // Both values are read through N; the casts throw if the provided values have other types.
        val preferences = composerImpl.N(CompositionLocals.LocalTextPreferences) as TextPreferences
        val context = composerImpl.N(LocalContext) as Context

        composerImpl.M(947447202)
        var textValue = composerImpl.x()
        // Every cached value below follows one pattern: the result of x() is compared by identity
        // with this sentinel. Only on a match is a new value built and passed to r(); otherwise
        // the result of x() is used as is.
        val empty = t0.k_2.a_2.a
        if (textValue === empty) {
            // preferences.savedText.value is read only on the sentinel path, so later changes to
            // it are not copied into the held state here. The cast throws if the value is not a
            // String.
            textValue = C.p_2.A(preferences.savedText.value as String)
            composerImpl.r(textValue)
        }
        val textState = textValue as n0_2<String>
        composerImpl.V(false)

        // Unlike its neighbours, this lookup sits outside any M / V(false) pair.
        var scopeValue = composerImpl.x()
        if (scopeValue === empty) {
            scopeValue = t0.P_2.h(composerImpl)
            composerImpl.r(scopeValue)
        }
        val scope = scopeValue as CoroutineScope

        composerImpl.M(947451210)
        var hostValue = composerImpl.x()
        if (hostValue === empty) {
            hostValue = T3_2()
            composerImpl.r(hostValue)
        }
        val snackbarHostState = hostValue as T3_2
        composerImpl.V(false)

        // This K0.m_2 value, together with context and scope, forms the three inputs compared
        // before the confirm handler is rebuilt.
        val focusManager = composerImpl.N(m0_2.i_4) as K0.m_2
        val colorSchemeLocal = p0_2.a_5
        // contentColor (field q of the o0_2 value) is reused for the title, the field label and
        // most of the field's colour slots.
        val contentColor = (composerImpl.N(colorSchemeLocal) as o0_2).q

        composerImpl.M(947456994)
        var effectValue = composerImpl.x()
        if (effectValue === empty) {
            effectValue = X0_2(3)
            composerImpl.r(effectValue)
        }
        // The X0_2 value is built once under the sentinel pattern and passed, with the constant
        // key Unit, to t0.P_2.b.
        val closeEffect = effectValue as (Any?) -> Any?
        composerImpl.V(false)
        t0.P_2.b(Unit, closeEffect, composerImpl)

        // Field p of the same o0_2 value colours the screen background here and both colour
        // arguments of the bar.
        val backgroundColor = (composerImpl.N(colorSchemeLocal) as o0_2).p
        U2_2.a(
            null,
            B0.f_2.c(394067046, object : (Any?, Any?) -> Any {
                override fun invoke(p1: Any?, p2: Any?): Any {
                    val barComposer = p1 as t0.k_2
                    if (((p2 as Number).toInt() and 3) == 2 && barComposer.j()) {
                        barComposer.F()
                    } else {
                        val appBarHeight = g5_2.a
                        val barColorScheme = p0_2.a_5
                        val barColors = g5_2.c(
                            (barComposer.N(barColorScheme) as o0_2).p,
                            (barComposer.N(barColorScheme) as o0_2).p,
                            barComposer,
                            22
                        )
                        // The back icon slot wraps BackNavigationIcon(onBackClick) in its own
                        // B0.f_2.c lambda, so onBackClick reaches the click handler built there.
                        q0.x_2.b(
                            SettingsComposableSingletons.titleContent,
                            null,
                            B0.f_2.c(-279525792, BackNavigationIcon(onBackClick), barComposer),
                            null,
                            0.0f,
                            null,
                            barColors,
                            barComposer,
                            390,
                            186
                        )
                    }
                    return Unit
                }
            }, composerImpl),
            null,
            B0.f_2.c(1425107944, object : (Any?, Any?) -> Any {
                override fun invoke(p1: Any?, p2: Any?): Any {
                    val hostComposer = p1 as t0.k_2
                    if (((p2 as Number).toInt() and 3) == 2 && hostComposer.j()) {
                        hostComposer.F()
                    } else {
                        // The host slot passes snackbarHostState to Q3_2.b; it is the same
                        // instance that is later handed to ConfirmButtonAction.
                        Q3_2.b(snackbarHostState, null, null, hostComposer, 6)
                    }
                    return Unit
                }
            }, composerImpl),
            null,
            0,
            backgroundColor,
            0L,
            null,
            B0.f_2.c(805156465, object : (Any?, Any?, Any?) -> Any {
                // The content lambda takes three arguments: the padding as K.t0_2, the composer,
                // and the flags.
                override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
                    val paddingValues = p1 as K.t0_2
                    val innerComposer = p2 as t0.k_2
                    val innerChanged = (p3 as Number).toInt()
                    // This follows the same flag rule as dirty, except that paddingValues is
                    // compared with L.
                    val innerDirty = if ((innerChanged and 6) == 0) {
                        innerChanged or (if (innerComposer.L(paddingValues)) 4 else 2)
                    } else {
                        innerChanged
                    }

                    // Mask 0x13 covers bits 1, 2 and 16. For example, innerChanged 16 with L false
                    // gives 18, which matches, so F() runs if j() is true. With L true the result
                    // is 20, and 20 and 0x13 is 16, so the body is built.
                    if ((innerDirty and 0x13) == 18 && innerComposer.j()) {
                        innerComposer.F()
                    } else {
                        val baseModifier = androidx.compose.ui.e_2.a_2.a

                        // Box filling the padded content area
                        val boxModifier = androidx.compose.foundation.layout.f_2.e(baseModifier, paddingValues)
                        val boxPolicy = K.i_2.d(F0.d_2.a_2.a, false)
                        // Each layout node repeats one sequence. It gathers the policy, key hash,
                        // locals and materialized modifier, fails if k() is null, and calls D().
                        // It then calls A(constructor) or p() depending on f(). Finally it sets
                        // the policy, locals, key hash and modifier through the e1.g_2.a_2
                        // setters.
                        val boxKeyHash = innerComposer.m().hashCode()
                        val boxLocals = innerComposer.o()
                        val boxMaterialized = androidx.compose.ui.c.c(boxModifier, innerComposer)
                        val constructor = e1.g_2.a_2.b_4
                        // A null k() ends in S0_2.b() and a NullPointerException, before D() is
                        // reached.
                        if (innerComposer.k() == null) {
                            S0_2.b()
                            throw NullPointerException()
                        }
                        innerComposer.D()
                        if (innerComposer.f()) {
                            innerComposer.A(constructor)
                        } else {
                            innerComposer.p()
                        }
                        val setMeasurePolicy = e1.g_2.a_2.g_4
                        A0.d_2.y(boxPolicy, setMeasurePolicy, innerComposer)
                        val setLocals = e1.g_2.a_2.f_4
                        A0.d_2.y(boxLocals, setLocals, innerComposer)
                        val setKeyHash = e1.g_2.a_2.j
                        // The key hash is written only when f() is true or x() differs from
                        // boxKeyHash.
                        if (innerComposer.f() || innerComposer.x() != boxKeyHash) {
                            B.b_2.g(boxKeyHash, innerComposer, boxKeyHash, setKeyHash)
                        }
                        val setModifier = e1.g_2.a_2.d_4
                        A0.d_2.y(boxMaterialized, setModifier, innerComposer)

                        // Rounded card with the text field and its button
                        val smallSpacing = 8f
                        val cardPadding = androidx.compose.foundation.layout.g_2.d(
                            androidx.compose.foundation.layout.f_2.g(baseModifier, 18f, smallSpacing),
                            1.0f
                        )
                        val innerColorScheme = p0_2.a_5
                        val cardModifier = androidx.compose.foundation.a_2.b(
                            cardPadding,
                            (innerComposer.N(innerColorScheme) as o0_2).F,
                            S.f_2.a(6f)
                        )
                        // The column repeats the box sequence with its own policy and card
                        // modifier, and it stays open inside the box until the s() calls at the
                        // end.
                        val columnPolicy = K.s_2.a(K.e_2.c, F0.d_2.a_2.m, innerComposer, 0)
                        val columnKeyHash = innerComposer.m().hashCode()
                        val columnLocals = innerComposer.o()
                        val columnMaterialized = androidx.compose.ui.c.c(cardModifier, innerComposer)
                        if (innerComposer.k() == null) {
                            S0_2.b()
                            throw NullPointerException()
                        }
                        innerComposer.D()
                        if (innerComposer.f()) {
                            innerComposer.A(constructor)
                        } else {
                            innerComposer.p()
                        }
                        A0.d_2.y(columnPolicy, setMeasurePolicy, innerComposer)
                        A0.d_2.y(columnLocals, setLocals, innerComposer)
                        if (innerComposer.f() || innerComposer.x() != columnKeyHash) {
                            B.b_2.g(columnKeyHash, innerComposer, columnKeyHash, setKeyHash)
                        }
                        A0.d_2.y(columnMaterialized, setModifier, innerComposer)

                        innerComposer.M(1555068182)
                        var fieldValue = innerComposer.x()
                        val innerEmpty = t0.k_2.a_2.a
                        if (fieldValue === innerEmpty) {
                            // The field starts from an empty value, and this holder is created
                            // only on the sentinel path, with no key.
                            fieldValue = C.p_2.A(v1.E_2("", 0L, 6))
                            innerComposer.r(fieldValue)
                        }
                        val fieldState = fieldValue as n0_2<Any?>
                        innerComposer.G()

                        innerComposer.M(1555070856)
                        var validValue = innerComposer.x()
                        if (validValue === innerEmpty) {
                            // Validity starts true, so isError below stays false until something
                            // writes false into inputValid.
                            validValue = C.p_2.A(true)
                            innerComposer.r(validValue)
                        }
                        val inputValid = validValue as n0_2<Any?>
                        innerComposer.G()

                        val largeSpacing = 24f
                        val sidePadding = 28f
                        val titleModifier = androidx.compose.foundation.layout.f_2.j(
                            baseModifier, sidePadding, largeSpacing, sidePadding, 0.0f, 8
                        )
                        val title = e6.a_2.p(innerComposer, 2131951680)
                        val typographyLocal = i5_2.a_5
                        val titleStyle = (innerComposer.N(typographyLocal) as h5_2).j
                        a5_2.b(
                            title, titleModifier, (innerComposer.N(innerColorScheme) as o0_2).q, 0L, null, null,
                            0L, null, 0L, 0, false, 0, 0, titleStyle, innerComposer, 0, 0, 65528
                        )

                        val fieldModifier = androidx.compose.foundation.layout.g_2.d(
                            androidx.compose.foundation.layout.f_2.j(baseModifier, sidePadding, 0.0f, sidePadding, 0.0f, 10),
                            1.0f
                        )
                        val fieldTextStyle = (innerComposer.N(typographyLocal) as h5_2).j
                        val textFieldDefaults = Q4_2.a
                        val transparent = M0.v_2.j
                        val color = contentColor
                        val fieldColors = Q4_2.c(
                            color, color, color, transparent, transparent, 0L, transparent, color, null, color, color,
                            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, innerComposer, 2147477060
                        )
                        val keyboardOptions = T.m0_2(126)
                        val fieldText = fieldState.value as v1.E_2
                        // isError is read afresh from inputValid on each pass through this lambda.
                        val isError = !(inputValid.value as Boolean)

                        innerComposer.M(1555122786)
                        var changeValue = innerComposer.x()
                        if (changeValue === innerEmpty) {
                            // The change handler is given both fieldState and inputValid. It has
                            // no change check, so the first one built is kept for as long as x()
                            // returns it.
                            changeValue = H.g_2(2, fieldState, inputValid)
                            innerComposer.r(changeValue)
                        }
                        val onValueChange = changeValue as (Any?) -> Any?
                        innerComposer.G()

                        Y4_2.b(
                            fieldText, onValueChange, fieldModifier, false, fieldTextStyle,
                            B0.f_2.c(651250970, TextFieldLabel(color), innerComposer),
                            null, null, isError, null, keyboardOptions, null, false, 0, 0, null, fieldColors,
                            innerComposer, 12583344, 196608, 4153176
                        )

                        val buttonModifier = androidx.compose.foundation.layout.g_2.d(
                            androidx.compose.foundation.layout.f_2.i(baseModifier, sidePadding, smallSpacing, sidePadding, largeSpacing),
                            1.0f
                        )
                        val buttonContentPadding = q0.G_2.a
                        val buttonColors = q0.G_2.a(
                            (innerComposer.N(innerColorScheme) as o0_2).a,
                            (innerComposer.N(innerColorScheme) as o0_2).b,
                            innerComposer,
                            12
                        )

                        innerComposer.M(1555160228)
                        // The non-short-circuit or makes z() run for context, scope and
                        // focusManager on every pass, even after an earlier one reports a change.
                        val contextChanged = innerComposer.z(context)
                        val scopeChanged = contextChanged or innerComposer.z(scope)
                        val anyChanged = scopeChanged or innerComposer.z(focusManager)
                        var clickValue = innerComposer.x()
                        if (anyChanged || clickValue === innerEmpty) {
                            // Only those three inputs force a rebuild; the four state holders
                            // passed alongside come from the cached slots above.
                            val confirmAction = ConfirmButtonAction(
                                context, scope, focusManager, textState, fieldState, inputValid, snackbarHostState
                            )
                            innerComposer.r(confirmAction)
                            clickValue = confirmAction
                        }
                        val onClick = clickValue as () -> Unit
                        innerComposer.G()

                        q0.Q_2.a(
                            onClick, buttonModifier, false, null, buttonColors, null, null, null,
                            SettingsComposableSingletons.submitButtonContent, innerComposer, 805306368, 492
                        )
                        // There is one s() for each D() above: the column closes first, then the
                        // box.
                        innerComposer.s()
                        innerComposer.s()
                    }
                    return Unit
                }
            }, composerImpl),
            composerImpl,
            805309488,
            437
        )
    }

    // When X() returns a scope, its d field gets a SettingsScreenRestart holding the original
    // changed flags and onBackClick.
    val restartScope = composerImpl.X()
    if (restartScope != null) {
        restartScope.d = SettingsScreenRestart(changed, onBackClick)
    }
}
