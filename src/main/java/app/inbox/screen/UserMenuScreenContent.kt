/*
 * Builds the user menu screen. UserMenuScreenContent is a composable lambda that forwards to
 * MenuScreens.UserMenuScreen. That function gets the view model from Hilt, collects its state and
 * lays out a scaffold whose body is a new UserMenuContent invoked with the scaffold padding.
 * MenuScreens also supplies the menu row and the daily ad-free card, which UserMenuContent calls
 * back into through the instance it receives. The rewarded-ad prompt is composed after the
 * scaffold, so it draws above it.
 */
package app.inbox.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import inbox.viewmodel.UserMenuViewModel
import resources.ResourceLoader
import androidx.navigation.NavHostController
import conversation.nav.EventHandlerRef
import app.sms.inbox.SmsInboxState
import app.sms.ui.RewardedAdPrompt
import tracking.UiBarLocation

class UserMenuScreenContent(
    private val navActions: MenuScreens,
    private val navController: NavHostController,
    private val eventSink: EventHandlerRef,
    private val state: SmsInboxState,
    changedFlags: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The constructor's changed flags are not forwarded; only the three references and the
        // inbox state are passed.
        navActions.UserMenuScreen(navController, eventSink, state)
    }
}

/** The user menu screen and its parts. */
class MenuScreens {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun UserMenuScreen(navController: NavHostController, eventRef: EventHandlerRef, inboxState: SmsInboxState) {
        // hiltViewModel returns the instance held by the nearest ViewModelStoreOwner, so it
        // survives recomposition.
        val viewModel = hiltViewModel<UserMenuViewModel>()
        // Each new state value recomposes this function, rebuilding UserMenuContent with the
        // latest attachment, loading and GIF fields.
        val state by viewModel.state.collectAsState()
        // The card shows while the rewarded-ad button is on.
        val showDailyAdFree = remember { mutableStateOf(inboxState.showRewardedAdButton) }
        // The pages share the host of the walkthrough's links and differ only in path.
        val host = ResourceLoader.getString(2131952143)
        // Arguments are positional and must follow UserMenuContent's constructor order exactly; 0
        // goes in as the changed flags, this instance as menuScreens, and the three URLs share the
        // host read above.
        Scaffold(topBar = { TopAppBarScreen(viewModel, navController) }) { padding ->
            UserMenuContent(
                state.bottomSheetTrigger, state.selectedAttachmentUri, ImageUriHandler(navController), state.selectedAttachmentType,
                state.isAttaching, this, 0, navController, state.featuredGIFs, viewModel, showDailyAdFree, inboxState,
                eventRef, LocalContext.current, "https://$host/faq", "https://$host/privacy-policy", "https://$host/terms-of-service"
            ).invoke(padding)
        }
        // The daily ad-free card's prompt opens over the menu.
        RewardedAdPrompt(inboxState, eventRef, UiBarLocation.USER_MENU_SCREEN)
    }

    @Composable
    fun MenuItem(icon: Painter, label: String, onClick: () -> Unit) {
        // clickable comes before padding, so the whole padded row, not just its contents, takes
        // the tap.
        Row(
            Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon has no description, so accessibility reads only the label beside it.
            Icon(icon, contentDescription = null, modifier = Modifier.size(24.dp))
            Spacer(Modifier.width(16.dp))
            Text(label)
        }
    }

    @Composable
    fun DailyAdFreeCard(onClick: () -> Unit) {
        // This Card overload takes onClick, so the whole card, padding inside it included, is
        // clickable.
        Card(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text("Daily ad-free", Modifier.padding(16.dp))
        }
    }
}
