/*
 * Turns UI events into persisted preferences and app-wide side effects, writing through the
 * injected PreferencesDataStore and signalling other screens via EventBus.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import app.datastore.PreferenceKeys
import app.datastore.PreferencesDataStore
import app.events.UiEvent
import app.main.EventBus
import kotlin.random.Random
import tracking.AnalyticsEvents
import tracking.Tracking2

class EventViewModel(val dataStore: PreferencesDataStore) : ViewModel() {
    var eventHandled = false

    fun onEvent(event:UiEvent) {
        when(event) {
            is UiEvent.Submitted -> {
                dataStore.setString(PreferenceKeys.appSetDefaultSource, event.source)
            }
            is UiEvent.Rated -> {
                // A Rated event hides the inbox, stamps lastRewardAdWatchedTime with the current
                // time, turns showAds off and logs a FEEDBACK screen impression.
                EventBus.setInboxVisible(false)
                dataStore.setLong(PreferenceKeys.lastRewardAdWatchedTime, System.currentTimeMillis())
                dataStore.setBoolean(PreferenceKeys.showAds, false)
                Tracking2.trackEvent(AnalyticsEvents.screenImpressionFactory("FEEDBACK"), false)
                // The random int acts only as a change signal for whatever observes composeCount.
                EventBus.composeCount.value =
                    Random.nextInt()
            }
        }
    }


}
