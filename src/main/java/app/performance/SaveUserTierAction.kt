/*
 * Writes the tier's enum name to preferences under the user tier key;
 * PerformanceSettings.tinyDbStorage must already be initialized.
 */
package app.performance

import androidx.core.content.edit
import app.performance.PerformanceSettings.PerformanceTier

class SaveUserTierAction(private val tier: PerformanceTier) {
    operator fun invoke() {
        PerformanceSettings.tinyDbStorage.prefs.edit {
            putString("user_performance_settings_tier", tier.name)
        }
    }
}
