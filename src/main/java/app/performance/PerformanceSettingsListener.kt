/*
 * Defines tier callbacks for listeners found in CallbackRegistry; applyTier invokes onTierOverride
 * with the source and the new tier.
 */
package app.performance

import app.longpress.EventListenerBase
import app.performance.PerformanceSettings.PerformanceTier

interface PerformanceSettingsListener: EventListenerBase {
    fun onTierChanged(tier: PerformanceTier)

    fun onTierOverride(source: String, tier: PerformanceTier)
}
