package app.inbox.screen

import androidx.navigation.NavHostController
import inbox.viewmodel.InterstitialViewModel
import app.sms.inbox.AdEvent

/**
 * Forwards a home button press to the interstitial view model.
 */
class OpenScreenAction(
    private val viewModel: InterstitialViewModel,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // The view model receives the nav controller, so any navigation happens there.
        viewModel.onEvent(AdEvent.HomeButtonPressed(navController))

    }
}
