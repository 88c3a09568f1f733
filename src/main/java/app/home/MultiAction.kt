/*
 * Dispatches one of seven callbacks on an integer code, casting the captured value to the type
 * that code expects, so a mismatched value throws ClassCastException. The codes read pager and
 * list scroll state, open the home settings screen, compare link text with laid-out text, save a
 * performance tier asynchronously and clear a text substitution.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.invalidateSemantics
import app.drawer.AppDrawerFilteredAppResults
import app.performance.PerformanceSettings
import app.performance.PerformanceSettings.PerformanceTier
import app.performance.SaveUserTierAction
import kotlinx.coroutines.launch

// Shared implementation of several no-argument callbacks; [type] selects which one runs.
class MultiAction(private val value: Any, private val type: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (type) {
            0 -> (value as androidx.compose.foundation.pager.PagerState).currentPage
            1 -> (value as AppDrawerFilteredAppResults).apps.isEmpty()
            2 -> (value as Activity).startActivity(Intent(Settings.ACTION_HOME_SETTINGS))
            3 -> {
                val v = value as TextLinkScope
                // True only when a layout result exists and was built from the same text; a
                // missing layout yields null, which compares false.
                v.text == v.textLayoutResult?.layoutInput?.text
            }
            4 -> {
                val tier = value as PerformanceTier
                // Returns Unit at once without waiting for the save to finish.
                PerformanceSettings.performanceScope.launch {
                    SaveUserTierAction(tier).invoke()
                }
                Unit
            }
            5 -> {
                val v = value as TextAnnotatedStringNode
                // Dropping the substitution changes the shown text, so semantics, measurement and
                // drawing are all invalidated.
                v.textSubstitution = null
                v.invalidateSemantics()
                v.invalidateMeasurement()
                v.invalidateDraw()
                true
            }
            else -> (value as androidx.compose.foundation.lazy.LazyListState).canScrollForward
        }
    }
}
