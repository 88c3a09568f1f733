package app.home

import android.app.ActivityManager
import androidx.lifecycle.viewModelScope
import app.flags.FlagHolder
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
            1 -> (value as O.o0_2).p.f()
            2 -> (value as FlagHolder).flag.value as Boolean
            3 -> (value as T.n0_2).d()
            4 -> (value as W.g_2).close()
            5 -> {
                // Memory cache sized as a share of the available memory; low-RAM devices get a smaller share.
                val builder = m4.c.a_2()
                val context = (value as d4.i_2.a_2).a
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
                builder.a = m4.b_2(percent, context)
                val weakCache = m4.g_2()
                val maxSizeBytesFactory = builder.a ?: throw IllegalStateException("maxSizeBytesFactory == null")
                val maxSizeBytes = (maxSizeBytesFactory.invoke() as Number).toLong()
                // A zero or negative size skips the size-limited cache and wraps only the weak
                // cache.
                val strongCache: m4.h_2 = if (maxSizeBytes > 0L) m4.f_2(maxSizeBytes, weakCache) else m4.a_2(weakCache)
                m4.e_2(strongCache, weakCache)
            }
            6 -> PerformanceSettings.performanceTier(
                (value as androidx.compose.runtime.State<*>).value as PerformanceTier,
                PerformanceTier.MEDIUM
            )
            7 -> {
                (value as () -> Any?).invoke()
                Unit
            }
            else -> SerialDescriptorImpl.a(value as SerialDescriptorImpl)
        }
}
