@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.home

import android.app.ActivityManager
import androidx.lifecycle.viewModelScope
import app.drawer.FlagAction
import app.performance.PerformanceSettings
import app.performance.PerformanceSettings.PerformanceTier
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptorImpl

// Shared implementation of several no-argument suppliers; [type] selects which one runs.
class MultiSupplier(private val value: Any?, private val type: Int) : () -> Any? {

    override fun invoke(): Any? =
        when (this.type) {
            0 -> {
                val v = value as HomeMainViewModel
                // Tied to viewModelScope, so it is cancelled when the view model clears. The
                // supplier returns before the task finishes.
                v.viewModelScope.launch {
                    HomeMainViewModelTask(v).invoke()
                }
                Unit
            }
            1 -> (value as androidx.compose.foundation.lazy.layout.LazyLayoutSemanticsModifierNode).state.scrollOffset
            2 -> (value as FlagAction).flag.value as Boolean
            3 -> (value as androidx.compose.foundation.text.LegacyTextFieldState).layoutResult
            4 -> (value as androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession).close()
            5 -> {
                // Memory cache sized as a share of the available memory; low-RAM devices get a smaller share.
                val builder = coil3.memory.MemoryCache.Builder()
                val context = (value as coil3.ImageLoader.Builder).application
                var percent = 0.2
                // A missing service (the !! throws) or any lookup failure keeps the 0.2 default.
                try {
                    val activityManager = androidx.core.content.ContextCompat.getSystemService(context, ActivityManager::class.java)!!
                    if (activityManager.isLowRamDevice) percent = 0.15
                } catch (ignored: Exception) {
                }
                // NaN fails both comparisons, so it is rejected along with out-of-range values.
                if (!(0.0 <= percent) || !(percent <= 1.0)) {
                    throw IllegalArgumentException("percent must be in the range [0.0, 1.0].")
                }
                // For example, 0.2 requests a fifth of the memory budget, and low-RAM devices get
                // 0.15.
                // build() makes the weak cache and, for a positive size, the size-limited cache over it.
                builder.maxSizePercent(context, percent)
                builder.build()
            }
            6 -> PerformanceSettings.isTierAbove(
                (value as androidx.compose.runtime.State<*>).value as PerformanceTier,
                PerformanceTier.MEDIUM
            )
            7 -> {
                (value as () -> Any?).invoke()
                Unit
            }
            else -> (value as SerialDescriptorImpl).hashCode()
        }
}
