/*
 * Exposes the current tier as Compose State, read fresh from currentTierState on each access to
 * value.
 */
package app.performance

import androidx.compose.runtime.State

class PerformanceTierState : State<Any?> {
    override val value: Any?
        get() = PerformanceSettings.currentTier()
}
