/*
 * Accepts performance tier changes and overrides and ignores both, giving the registry a listener
 * that does nothing.
 */
package app.callbacks

import app.performance.PerformanceSettings
import app.performance.PerformanceSettingsListener

class NoOpTierListener : PerformanceSettingsListener {
  override fun onTierChanged(newTier: PerformanceSettings.PerformanceTier) = Unit

  override fun onTierOverride(reason: String, newTier: PerformanceSettings.PerformanceTier) = Unit
}
