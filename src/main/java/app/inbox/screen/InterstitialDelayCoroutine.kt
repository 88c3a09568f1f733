/*
 * Starts the two-second timeout that ends the interstitial wait when no ad gets shown. ResetState
 * is sent on every run, but hasTimerStarted, a remembered MutableState shared with the screen,
 * lets only the first run start the timer.
 */
package app.inbox.screen

import androidx.navigation.NavHostController
import inbox.viewmodel.InterstitialViewModel
import app.sms.inbox.AdEvent
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Resets the ad state, then after two seconds times out unless the ad was shown.
 */
class InterstitialDelayCoroutine(
    private val viewModel: InterstitialViewModel,
    private val navController: NavHostController,
    private val hasTimerStarted: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.onEvent(AdEvent.ResetState)


        when {
            hasTimerStarted.value -> return
            else -> {
                hasTimerStarted.value = true
                // isShowCalled is read from the view model after the wait, so a show recorded
                // during these two seconds stops the Timeout event.
                delay(2000L)

                if (!viewModel.uiState.value.isShowCalled) {
                    viewModel.onEvent(AdEvent.Timeout(navController))
                }
            }
        }
    }
}
