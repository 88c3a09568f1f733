/*
 * Shows an interstitial ad and then navigates to the inbox. The UI sends AdEvents to onEvent,
 * which updates the InterstitialState flow and calls the ad manager. A dismissed ad, an ad that
 * fails to show, a timeout and a home-button press all end in navigateAfterAd. isAdDisplaying
 * mirrors the manager's shared showing flag through the init collector. isShowCalled and
 * hasAdDisplayed are set only here and are cleared only by ResetState.
 */
package inbox.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import ads.ApplovinInterstitialAdManager
import app.navigation.Route
import app.sms.inbox.AdEvent
import app.sms.inbox.InterstitialState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import tracking.AnalyticsEvents
import tracking.Tracking2

class InterstitialViewModel : ViewModel() {
    val adManager = ApplovinInterstitialAdManager

    /**
     * Seeded from the manager's current flag, so the state is correct before the init collector
     * delivers its first value.
     */
    private val _uiState = MutableStateFlow(
        InterstitialState(isAdDisplaying = ApplovinInterstitialAdManager.isShowingAdFlow.value)
    )
    val uiState: StateFlow<InterstitialState> = _uiState.asStateFlow()

    init {
        // Monitor ad display state
        viewModelScope.launch {
            ApplovinInterstitialAdManager.isShowingAdFlow.collect { isShowing ->
                _uiState.value = _uiState.value.copy(isAdDisplaying = isShowing)
            }
        }
    }
    fun onEvent(event: AdEvent) {
        when (event) {
            is AdEvent.ShowAd -> {
                Tracking2.trackEventSilently(AnalyticsEvents.AppLovinAdEvents.showInterstitial)
                Timber.d("Event: showAd")
                _uiState.value = _uiState.value.copy(isShowCalled = true)
                // Both callbacks navigate, so the user leaves the ad screen whether or not the ad
                // appeared.
                adManager.showAd(
                    onDismiss = {
                        Timber.d("showAd callback - onCompleted")
                        navigateAfterAd(event.rootNavHostController)
                    },
                    onNotShown = {
                        Timber.d("showAd callback - onFailed")
                        navigateAfterAd(event.rootNavHostController)
                    },
                    adUnitId = "YOUR_AD_UNIT_ID",
                    activity = event.activity
                )
            }

            is AdEvent.Timeout -> {
                Tracking2.trackEventSilently(AnalyticsEvents.AppLovinAdEvents.showInterstitialTimeout)
                Timber.d("timeout")
                navigateAfterAd(event.rootNavHostController)
            }

            is AdEvent.AdShown -> {
                if (!_uiState.value.hasAdDisplayed) {
                    _uiState.value = _uiState.value.copy(hasAdDisplayed = true)
                }
            }

            is AdEvent.HomeButtonPressed -> {
                Tracking2.trackEventSilently(AnalyticsEvents.AppLovinAdEvents.homeButtonClickedDuringInterstitial)
                navigateAfterAd(event.rootNavHostController)
            }

            is AdEvent.ResetState -> {
                // Rebuilds the state instead of copying it, so both tracking flags return to false
                // while the display flag is re-read from the manager.
                _uiState.value = InterstitialState(
                    isAdDisplaying = ApplovinInterstitialAdManager.isShowingAdFlow.value,
                    hasAdDisplayed = false,
                    isShowCalled = false
                )
            }
        }
    }

    private fun navigateAfterAd(c: NavController) {
        try {
            // Popping up to and including the graph's start destination leaves the inbox as the
            // only back-stack entry, and launchSingleTop prevents a second inbox copy.
            c.navigate(Route.Inbox.route) {
                popUpTo(c.graph.startDestinationId, PopUpToInclusive.Inclusive)
                launchSingleTop = true
            }
        } catch (e: Exception) {
            // If navigate throws, for example because the route is not in the graph, falls back to
            // going up one level.
            c.navigateUp()
        }
    }
}
