/*
 * Draws the user menu body inside the scaffold's padding. It first calls showContactSender with
 * the mode, the selected image URI, its handler and an event-source tag. A scrolling column then
 * holds a trending GIFs entry, a row of GIF previews, an optional daily ad-free card and the link
 * entries. A translucent overlay with a spinner covers everything while loading. Every input
 * arrives through the constructor, so fresh state needs a fresh instance; UserMenuScreen builds
 * one on each scaffold composition and invokes it at once.
 */
package app.inbox.screen

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.base.OpenFaqLinkAction
import app.base.OpenUserFeedbackLinkAction
import app.base.SupportAction
import app.contact.showContactSender
import gif.search.GifResult
import inbox.viewmodel.UserMenuViewModel
import conversation.nav.EventHandlerRef
import app.sms.inbox.SmsInboxState
import app.sms.inbox.SmsInboxAction2
import app.media.MediaType2
import app.sms.ui.showStatus
import theme.LoadingIndicatorColor as ProgressIndicatorColor
import tracking.EventSource

class UserMenuContent(
    private val mode: Int,
    private val imageUri: Uri?,
    private val imageUriHandler: ImageUriHandler,
    private val mediaType: MediaType2?,
    private val isLoading: Boolean,
    private val menuScreens: MenuScreens,
    changedFlags: Int,
    private val navController: NavHostController,
    private val gifs: List<GifResult>,
    private val viewModel: UserMenuViewModel,
    private val showDailyAdFree: MutableState<Boolean>,
    private val inboxState: SmsInboxState,
    private val eventRef: EventHandlerRef,
    private val context: Context,
    private val faqUrl: String,
    private val privacyPolicyUrl: String,
    private val termsUrl: String
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(padding: PaddingValues) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
        ) {
            // The tag joins the user-menu source and the media type's name with an underscore; a
            // null mediaType puts the text null after the underscore.
            showContactSender(
                mode,
                imageUri,
                imageUriHandler,
                "${EventSource.USER_MENU}_${mediaType?.name}"
            )
            // verticalScroll composes every child of the column, including those below the fold;
            // the list is short and fixed, so no lazy list is needed.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                Spacer(modifier = Modifier.height(16.dp))
                menuScreens.MenuItem(
                    icon = painterResource(id = 2131231709),
                    label = "Trending GIFs & Stickers",
                    onClick = OpenFeaturedGifsAction(navController)
                )
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // An empty list shows the spinner, so a fetch that returns no GIFs looks the
                    // same as one still loading.
                    if (gifs.isEmpty()) {
                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator(color = ProgressIndicatorColor)
                        }
                    } else {
                        // weight(1f) splits the row evenly among the GIFs that have a tiny-format
                        // URL. A GIF without one draws no box but still adds its 8 dp spacer.
                        gifs.forEach { gif ->
                            gif.mediaFormats?.tinyGif?.url?.let { url ->
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .weight(1f)
                                ) {
                                    // Whatever showStatus reports for the tapped preview goes to
                                    // the view model as a SendGif event with the GIF media type.
                                    showStatus(url) { viewModel.onEvent(SmsInboxAction2.SendGif(it, MediaType2.GIF)) }
                                }
                            }
                            Spacer(modifier = Modifier.width(8.dp))
                        }
                    }
                }
                // Reading the MutableState value subscribes this composition, so toggling the flag
                // adds or removes the card; its action gets the inbox state and event handler.
                if (showDailyAdFree.value) {
                    menuScreens.DailyAdFreeCard(DailyAdFreeAction(inboxState, eventRef))
                }
                Spacer(modifier = Modifier.height(8.dp))
                menuScreens.MenuItem(
                    icon = painterResource(id = 2131231707),
                    label = "Trash",
                    onClick = OpenUserMenuRoute(navController)
                )
                // SupportAction gets this MenuScreens instance as target, along with the context
                // and action type 1.
                menuScreens.MenuItem(
                    icon = painterResource(id = 2131231145),
                    label = "Contact Us",
                    onClick = SupportAction(
                        target = menuScreens,
                        context = context,
                        actionType = 1
                    )
                )
                menuScreens.MenuItem(
                    icon = painterResource(id = 2131231251),
                    label = "FAQ",
                    onClick = OpenFaqLinkAction(
                        context = context,
                        url = faqUrl
                    )
                )
                // This entry alone uses MenuActionFunction mode 0, which opens the URL in a web
                // view and then logs the privacy-policy click with source user_menu; FAQ and Terms
                // use their own link actions.
                menuScreens.MenuItem(
                    icon = painterResource(id = 2131231651),
                    label = "Privacy Policy",
                    onClick = MenuActionFunction(
                        mode = 0,
                        receiver = context,
                        payload = privacyPolicyUrl
                    )
                )
                menuScreens.MenuItem(
                    icon = painterResource(id = 2131231700),
                    label = "Terms of Use",
                    onClick = OpenUserFeedbackLinkAction(
                        context = context,
                        url = termsUrl
                    )
                )
            }
            // Translucent overlay with a spinner while busy
            if (isLoading) {
                // It is the Box's last child, so it draws above the column; the 0.9 alpha white
                // leaves the menu faintly visible.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.White.copy(alpha = 0.9f), RectangleShape)
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(80.dp)
                            .align(Alignment.Center),
                        color = ProgressIndicatorColor,
                        strokeWidth = 8.dp
                    )
                }
            }
        }
    }
}
