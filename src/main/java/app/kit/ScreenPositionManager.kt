/*
 * Records each new screen position into a lazily created tracker, moving the old position to the
 * previous slot. It then recomputes both screen types and publishes them, current first, previous
 * second, and finally their pair.
 */
package app.kit

import logging.Logger

object ScreenPositionManager {

    var instance: ScreenPositionTracker? = null
    var ready: Boolean = false

    fun updatePosition(newPosition: AppKitScreenPosition) {
        val current = instance ?: run {
            Logger.log("AppKitScreenPositionManager: instance is null, creating new instance")
            ScreenPositionTracker().also { instance = it }
        }
        // Shift before overwriting, or the previous slot would receive the new position.
        current.previousPosition = current.currentPosition
        current.currentPosition = newPosition
        val newCurrentScreenType = current.computeScreen(ScreenPositionTracker.Slot.CURRENT)
        current.currentFlow.apply {
            value = newCurrentScreenType
        }
        val newPreviousScreenType = current.computeScreen(ScreenPositionTracker.Slot.PREVIOUS)
        current.previousFlow.apply {
            value = newPreviousScreenType
        }
        current.pairFlow.apply {
            value = Pair(current.currentFlow.value, current.previousFlow.value)
        }
    }
}
