/*
 * Hosts the interstitial ad screen. It collects the view model's UI state, the inbox activation
 * state and a remembered timer flag, and hands them to two coroutines and a home-press handler.
 * The delay coroutine is keyed only on Unit and runs once when the screen enters composition. The
 * ad coroutine is relaunched on every new UI state, and this is how ad readiness is rechecked.
 * InterstitialContent only renders: it shows a spinner until the show call is recorded, then a
 * text label.
 */
package app.inbox.screen

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import inbox.viewmodel.InterstitialViewModel
import app.main.ActivationState
import app.main.EventBus
import app.navigation.HomePressHandler
import app.sms.inbox.InterstitialState

@Composable
fun InterstitialScreenRoot(
    rootNavHostController: NavHostController
) {
    val viewModel: InterstitialViewModel = hiltViewModel()

    val state = viewModel.uiState.collectAsState()
    // Starts as INACTIVE until the event bus emits, so the ad coroutine cannot show an ad before
    // the screen is reported active.
    val screenState = EventBus.inboxScreenStateEventsFlow.collectAsState(initial = ActivationState.INACTIVE)
    val hasTimerStarted = remember { mutableStateOf(false) }
    val activity = LocalContext.current as Activity

    // Reset the ad state, then time out after a delay unless the ad was shown
    LaunchedEffect(Unit, InterstitialDelayCoroutine(viewModel, rootNavHostController, hasTimerStarted))

    // Check ad readiness and show ad
    LaunchedEffect(
        state.value,
        InterstitialAdCoroutine(viewModel, rootNavHostController, activity, state, hasTimerStarted, screenState)
    )

    // Set while this screen shows, bound to its view model, and cleared when the screen leaves.
    DisposableEffect(viewModel, rootNavHostController) {
        val handler = OpenScreenAction(viewModel, rootNavHostController)
        HomePressHandler.onHomePress = handler
        onDispose {
            // The global handler is cleared only if it still holds this instance, so a handler
            // that another screen has installed in the meantime is left in place.
            if (HomePressHandler.onHomePress === handler) HomePressHandler.onHomePress = null
        }
    }

    InterstitialContent(state.value)
}

@Composable
fun InterstitialContent(
    state: InterstitialState
) {
    Scaffold { padding ->
        Box(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentAlignment = Alignment.Center
        ) {
            if (!state.isShowCalled) {
                CircularProgressIndicator()
            } else {
                Text("Showing Ad")
            }
        }
    }
}
