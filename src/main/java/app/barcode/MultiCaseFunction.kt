/*
 * Implements a one-argument function whose behavior is chosen by variant. sizeMap holds what each
 * case needs, such as a latching flag, a view model, a state, a drawable or a serializer. Each
 * case casts sizeMap and input to its own types, so a mismatched pairing fails with
 * ClassCastException at call time. Most cases return Unit; cases 0, 5 and 7 return values computed
 * in the case.
 */
package app.barcode

import app.analytics.AppKitEventLogger
import android.graphics.drawable.Drawable
import app.drawer.AppDrawerFilteredAppResults
import appdrawer.AppDrawerOverlayUiState
import app.drawer.InstalledAppsViewModel
import app.apps.InstalledApp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import t0.s1_2

class MultiCaseFunction(@JvmField val sizeMap: Any?, @JvmField val variant: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        return when (variant) {
            0 -> {
                val node = input as e1.N0_2
                val booleanRef4 = sizeMap as kotlin.jvm.internal.C_2
                // The flag in sizeMap latches: once a is true it stays true and node.p is no
                // longer read. The negation is returned, so the function yields true for each node
                // until the first whose p is true, and false from then on.
                val found: Boolean = if (!booleanRef4.a) {
                    (node as G.v0_2).p
                } else {
                    true
                }
                booleanRef4.a = found
                !found
            }
            1 -> {
                val isMatch = input as Boolean
                val installedAppsViewModel = sizeMap as InstalledAppsViewModel
                // Logs show-more when input is true and show-less when it is false. It then
                // replaces the search query state with a new AppDrawerFilteredAppResults that
                // keeps query and apps and carries the flag as its third argument.
                AppKitEventLogger.logClick(
                    if (isMatch) "appkit_app_drawer_search_overlay_filtered_apps_show_more_clicked"
                    else "appkit_app_drawer_search_overlay_filtered_apps_show_less_clicked"
                )
                val mutableState2: MutableStateFlow<*> = installedAppsViewModel.uiState
                val uiState = mutableState2.value as AppDrawerOverlayUiState
                val appDrawerFilteredAppResults =
                    (mutableState2.value as AppDrawerOverlayUiState).searchQuery.value as AppDrawerFilteredAppResults
                val apps: List<InstalledApp> = appDrawerFilteredAppResults.apps
                val query = appDrawerFilteredAppResults.query
                val updated = AppDrawerFilteredAppResults(query, apps, isMatch)
                uiState.searchQuery.value = updated
                Unit
            }
            2 -> {
                val searchText = input as v1.E_2
                val charSequence = searchText.a.b
                val viewModelHolder = sizeMap as T.n0_2
                val viewModelState = viewModelHolder.j
                // Only a text change compared with viewModelHolder.j?.b (a null j counts as a
                // change) resets k to None. It then clears t, or clears s when t was already
                // false. The f and e calls with p1.L_2.b, the u callback and invalidate run on
                // every call, in that order.
                if (charSequence != viewModelState?.b) {
                    viewModelHolder.k.value = T.b0_2.None
                    val mutableState = viewModelHolder.t
                    if (mutableState.value as Boolean) {
                        mutableState.value = false
                    } else {
                        viewModelHolder.s.value = false
                    }
                }
                val zero = p1.L_2.b
                viewModelHolder.f(zero)
                viewModelHolder.e(zero)
                viewModelHolder.u.invoke(searchText)
                viewModelHolder.b.invalidate()
                Unit
            }
            3 -> {
                val offset = input as L0.b_2
                @Suppress("UNCHECKED_CAST")
                ((sizeMap as t0.n0_2<*>).value as (L0.b_2) -> Unit).invoke(offset)
                Unit
            }
            4 -> {
                val drawScope = input as O0.e_2
                val canvas = drawScope.r1().a()
                // drawScope.c() packs width in the high 32 bits and height in the low, as
                // packFloats does. Both are truncated to Int, so 120.7 gives 120, and are set as
                // the drawable's bounds before it draws.
                val width = Float.fromBits((drawScope.c() shr 32).toInt()).toInt()
                val height = Float.fromBits((drawScope.c() and 0xffffffffL).toInt()).toInt()
                val drawable = sizeMap as Drawable
                drawable.setBounds(0, 0, width, height)
                drawable.draw(M0.c.a(canvas))
                Unit
            }
            5 -> {
                input as t0.M_2
                O.Z_2(sizeMap as a0.a_2, 1)
            }
            6 -> {
                val graphicsLayerScope = input as M0.E_2
                // Passes one minus the state's number to l1; a state value of 0.25 gives 0.75.
                graphicsLayerScope.l1(1 - ((sizeMap as s1_2<*>).value as Number).toFloat())
                Unit
            }
            7 -> SealedClassSerializer.a(sizeMap as SealedClassSerializer<*>, input as ClassSerialDescriptorBuilder)
            else -> {
                // Any input that is a D0.F_2 has F(4) called on it first; every input, whatever
                // its type, is then handed to z.L_2.d.
                if (input is D0.F_2) {
                    input.F(4)
                }
                @Suppress("UNCHECKED_CAST")
                (sizeMap as z.L_2<Any?>).d(input)
                Unit
            }
        }
    }
}
