/*
 * Draws a group's info screen from state.thread: a tappable avatar that runs pickPicture, an
 * editable group name, and a white card that lists the members. A confirmed name goes through
 * GroupNameChangeHandler, which sends UpdateGroupName to the ForwardingInvoker and then passes the
 * same name to the EditTextUpdateHandler. The member rows come from MemberListBuilder, which
 * receives this class's state, callbacks, groupIndex, invoker and nav controller and adds one lazy
 * item for each entry in state.contactsList.
 */
package app.chat.screens

import app.conversation.action.ConversationInfoState
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.chat.NameEditor
import app.conversation.action.ConversationInfoEvent
import app.inbox.screen.ForwardingInvoker
import app.sms.ui.ProfileAvatar
import conversation.nav.EditTextUpdateHandler
import platform.builders.AppColors

class GroupDetailContent(
    val state: ConversationInfoState,
    val modifier: ForwardingInvoker,
    val onAction: EditTextUpdateHandler,
    val groupIndex: Int,
    val callbacks: ContactScreens,
    val navController: NavHostController,
    val pickPicture: () -> Unit,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // The bare Modifier; each chain below starts from it, so no styling carries over between
        // siblings.
        val baseModifier = Modifier

        // Outer scrollable column
        Column(baseModifier.padding(padding).fillMaxWidth(1f).scrollable(rememberScrollState(), Orientation.Vertical)) {
            // Centered column with avatar, title and the member card
            Column(baseModifier.padding(horizontal = 20.dp).fillMaxWidth(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                val group = state.thread
                // With no group, the avatar title is empty while the app bar shows "Group Name". Both
                // read state.thread.
                val title = group?.title ?: ""
                // Parsed only when a picture string exists; otherwise ProfileAvatar gets a null
                // Uri.
                val pictureUri = group?.pictureUri?.let { Uri.parse(it) }
                val currentGroup = state.thread
                // True when there is no thread or the thread has no picture string.
                val noPicture = currentGroup?.pictureUri == null
                Box(baseModifier.clickable(onClick = pickPicture)) { ProfileAvatar(pictureUri, title, noPicture, true, size = 80f, imageUri = currentGroup?.pictureUri) }
                // Unlike title above, which falls back to an empty string, this falls back to
                // "Group Name", so a missing title shows "Group Name" in the editor.
                val groupName = currentGroup?.title ?: "Group Name"
                val invoker = modifier
                val textHandler = onAction
                // The handler is rebuilt when either the invoker or onAction changes.
                val nameHandler = remember(invoker, textHandler) { GroupNameChangeHandler(invoker, textHandler) }
                NameEditor(groupName, nameHandler)

                // Used twice, as the card's vertical padding and as the gap between the header
                // icon and its text, both 8dp.
                val spacing = 8f
                // Member card
                Column(baseModifier.background(Color.White, RoundedCornerShape(12)).fillMaxWidth(1f).padding(horizontal = 16.dp, vertical = spacing.dp)) {
                    // Header row of the card
                    Row(baseModifier.padding(vertical = 6.dp).fillMaxWidth(1f), verticalAlignment = Alignment.CenterVertically) {
                        val accent = AppColors.accent
                        // Tinted with the accent color, matching the header text beside it.
                        Icon(painterResource(2131231643), null, baseModifier.size(32.dp), accent)
                        Spacer(baseModifier.width(spacing.dp))
                        Text("Group members", color = accent, fontSize = MaterialTheme.typography.titleLarge.fontSize)
                    }
                    // The builder is constructed and then called at once with the LazyListScope
                    // receiver, which adds one item for each contact in state.contactsList.
                    LazyColumn { MemberListBuilder(state, callbacks, groupIndex, invoker, navController)(this) }
                }
            }
        }
    }
}

/** A confirmed group name goes to the info view model and to the open chat's title. */
class GroupNameChangeHandler(
    private val onEvent: ForwardingInvoker,
    private val onTextUpdate: EditTextUpdateHandler,
) : (String) -> Unit {
    /**
     * Sends the view-model event first and then updates the text; both receive the same unmodified
     * name, with no trimming or empty check.
     */
    override fun invoke(name: String) {
        onEvent(ConversationInfoEvent.UpdateGroupName(name))
        onTextUpdate(name)
    }
}
