/*
 * Holds the app-wide performance tier as Compose state and compares tiers by weight. applyTier is
 * the only way shown to change currentTierState: it logs the change, notifies registered
 * PerformanceSettingsListener instances and then runs an optional callback. setUserTier turns a
 * slider position or tier into a user choice and applies it with source "user".
 */
package app.performance

import androidx.compose.runtime.mutableStateOf
import app.analytics.AppKitEventLogger
import app.home.MultiAction
import app.longpress.CallbackRegistry
import app.prefs.TinyDbStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import logging.Logger2

object PerformanceSettings {
    /**
     * This must be assigned, directly or through settingsStorage, before anything reads it, such
     * as SaveUserTierAction, or access throws.
     */
    lateinit var tinyDbStorage: TinyDbStorage

    // The home screen's setup hands the storage in under this name.
    var settingsStorage: TinyDbStorage
        get() = tinyDbStorage
        set(value) { tinyDbStorage = value }

    /**
     * The weights 0 to 5 follow declaration order, so entries[i] has weight i.
     */
    enum class PerformanceTier(val value: String, val weight: Int) {
        LOW("1.5 - 2 GB", 0),
        LOW_MEDIUM("2 - 3 GB", 1),
        MEDIUM("3 - 4 GB", 2),
        MEDIUM_HIGH("5 - 6 GB", 3),
        HIGH("6 - 8 GB", 4),
        PREMIUM("8+ GB", 5)
    }

    val lowMemoryTierState = mutableStateOf<PerformanceTier?>(null)

    internal val overrideTierState = mutableStateOf<PerformanceTier?>(null)

    internal val userTierState = mutableStateOf<PerformanceTier?>(null)

    val currentTierState = mutableStateOf<PerformanceTier?>(null)

    fun currentTier(): PerformanceTier? {
        return currentTierState.value
    }

    // The device's total memory in GiB.
    internal val deviceTierState = mutableStateOf<Double?>(null)

    /**
     * A null tier is treated as weight 5, like PREMIUM. For example, isTierAtMost(null, HIGH)
     * gives 5 <= 4, which is false.
     */
    fun isTierAtMost(tier: PerformanceTier?, target: PerformanceTier): Boolean {
        val weight = tier?.weight ?: 5
        return weight <= target.weight
    }

    /**
     * This is the exact complement of isTierAtMost. For example, isTierAbove(LOW_MEDIUM, MEDIUM)
     * gives 1 > 2, which is false.
     */
    fun isTierAbove(tier: PerformanceTier?, target: PerformanceTier): Boolean {
        val weight = tier?.weight ?: 5
        return weight > target.weight
    }

    private val supervisorJob = SupervisorJob()

    /**
     * The SupervisorJob keeps one failing child from cancelling other work in this scope.
     */
    val performanceScope = CoroutineScope(Dispatchers.IO + supervisorJob)

    fun applyTier(tier: PerformanceTier, source: String, callback: MultiAction?) {
        // Applying the tier that is already current does nothing: no logs, no listeners and no
        // callback.
        if (tier != currentTier()) {
            val oldTier = currentTier()
            Logger2.instance.info(
                "AppKitPerformanceSettings ON TIER OVERRIDE: $source -> current tier: " +
                        "(${oldTier?.name}, ${oldTier?.value})," +
                        " new tier: (${tier.name}, ${tier.value})"
            )
            currentTierState.value = tier
            Logger2.instance.info(
                "invokePerformanceSettingsUpdated ON TIER OVERRIDE: source = $source, " +
                        "oldTier = ${oldTier?.name}, newTier = ${tier.name}"
            )
            // The analytics event is logged once per listener inside the loop, so with no
            // listeners nothing is logged, and with three listeners it is logged three times.
            for (listener in CallbackRegistry.listeners.filterIsInstance<PerformanceSettingsListener>()) {
                AppKitEventLogger.logSystem(
                    "appkit_performance_settings_updated",
                    source,
                    hashMapOf(
                        "performanceTierOld" to (oldTier?.name ?: ""),
                        "performanceTierNew" to tier.name,
                        "performanceTierCurrent" to tier.name
                    )
                )
                listener.onTierOverride(source, tier)
            }
            // The callback runs only after currentTierState is set and every listener has been
            // notified.
            callback?.invoke()
        }
    }

    // The settings slider's position (0..5) picks the tier.
    fun setUserTier(value: Float) = setUserTier(PerformanceTier.entries[value.toInt().coerceIn(0, 5)])

    fun setUserTier(tier: PerformanceTier) {
        // The user's choice is stored even if applyTier then skips the change because the tier is
        // already current.
        userTierState.value = tier
        applyTier(tier, "user", MultiAction(tier,4))
    }
}
