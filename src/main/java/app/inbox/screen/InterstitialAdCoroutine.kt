/*
 * Decides, on each run, whether to ask the interstitial view model to show an ad or to report that
 * one was already displayed. It reads InterstitialState and ActivationState through Compose State
 * holders, so every run sees their current values rather than ones captured when it was built. The
 * screen relaunches it on every new UI state. hasTimerStarted is only logged here.
 */
package app.inbox.screen

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import inbox.viewmodel.InterstitialViewModel
import app.sms.inbox.AdEvent
import app.sms.inbox.InterstitialState
import app.main.ActivationState
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Shows the interstitial once an ad is ready, or reports that it was already shown.
 */
class InterstitialAdCoroutine(
    private val viewModel: InterstitialViewModel,
    private val navController: NavHostController,
    private val activity: Activity,
    private val interstitialState: State<InterstitialState>,
    private val hasTimerStarted: MutableState<Boolean>,
    private val screenState: State<ActivationState>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Timber.d("State: ${interstitialState.value}, hasTimerStarted=${hasTimerStarted.value}")
        when {
            // a loaded ad is ready, none is displaying and the app is active
            viewModel.adManager.adsByUnitId["YOUR_AD_UNIT_ID"]?.isReady == true &&
                    !interstitialState.value.isAdDisplaying &&
                    screenState.value == ActivationState.ACTIVE -> {
                Timber.d("show ad")
                viewModel.onEvent(AdEvent.ShowAd(navController, activity))
            }

            // Reached only when the first branch fails, so a ready ad that can be shown wins over
            // reporting a displayed one; this branch fires while hasAdDisplayed is set and the
            // show call is not yet recorded.
            interstitialState.value.hasAdDisplayed && !interstitialState.value.isShowCalled -> {
                Timber.d("ad shown")
                viewModel.onEvent(AdEvent.AdShown)
            }

            else -> {
                Timber.d("neither")
            }
        }
    }
}
