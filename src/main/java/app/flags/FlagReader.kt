package app.flags

import app.performance.PerformanceSettings
import app.performance.PerformanceSettings.PerformanceTier

/**
 * Whether the device's performance tier is above a threshold, false while the tier is unknown;
 * kind 3 uses MEDIUM_HIGH and other kinds MEDIUM (as ScreenEventTask kinds 3 and 2).
 */
class FlagReader(private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean {
        val tier = PerformanceSettings.currentTier() ?: return false
        return PerformanceSettings.isTierAbove(tier, if (kind == 3) PerformanceTier.MEDIUM_HIGH else PerformanceTier.MEDIUM)
    }
}
