/*
 * Provides two composables for the contacts screens. ContactItem draws one tappable row: an avatar
 * built from the contact's picture URI and name, then a bold name line when a name exists and the
 * number beneath it. NavGraph wraps a Scaffold whose top bar is ContactsTopBar and whose body is
 * built by GroupDetailContent, which receives a callback that opens the system content picker for
 * images. A picked image comes back through UriHandler, which forwards its URI string to onResult
 * as a group-picture update.
 */
package app.chat.screens

import app.conversation.action.ConversationInfoState
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.sms.ui.ProfileAvatar
import app.common.ui.ContactsTopBar
import conversation.nav.EditTextUpdateHandler
import app.inbox.screen.ForwardingInvoker
import app.messages.model.Contact
import platform.builders.AppColors

object ContactScreens {
    @Composable
    fun ContactItem(
        contact: Contact,
        onPicked: (Contact) -> Unit
    ) {
        // The whole row is the click target, so a tap anywhere, avatar included, reports this
        // contact to onPicked.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
                .clickable { onPicked(contact) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            val name = contact.name
            // A missing name is passed to the avatar as an empty string, and showDefaultAvatar is
            // set true for exactly that case.
            val displayName = name.orEmpty()
            // The picture URI string is parsed only when present; a null picture stays null.
            ProfileAvatar(
                contact.pictureUri?.let { Uri.parse(it) },
                displayName,
                showDefaultAvatar = name == null
            )
            Spacer(modifier = Modifier.width(12.dp))
            Column {
                // Nameless contacts show just the number line, so the row then holds a single
                // text.
                if (name != null) {
                    Text(
                        text = name,
                        color = Color.Black,
                        fontSize = MaterialTheme.typography.titleLarge.fontSize,
                        fontWeight = FontWeight(700)
                    )
                }
                // Shown for every contact, named or not.
                Text(text = contact.number())
            }
        }
    }


    /**
     * Contacts screen: registers the activity-result launchers and shows the scaffold
     * with the top bar and the contacts content.
     */
    @Composable
    fun NavGraph(
        state: ConversationInfoState,
        onResult: ForwardingInvoker,
        navHostController: NavHostController,
        rootNavHostController: NavHostController,
        callbacks: EditTextUpdateHandler
    ) {
        val context = LocalContext.current
        // Keying remember on onResult keeps one handler across recompositions and builds a new one
        // only when onResult changes.
        // The group picture is picked from the images; a tap on it starts the picker.
        val picture = rememberLauncherForActivityResult(ActivityResultContracts.GetContent(), remember(onResult) { UriHandler(onResult) })
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { ContactsTopBar(navHostController) },
            containerColor = Color(AppColors.defaultBackground.toULong()),
            content = { paddingValues ->
                GroupDetailContent(
                    state,
                    onResult,
                    callbacks,
                    0,
                    this,
                    navHostController,
                    { picture.launch("image/*") }
                )(paddingValues)
            }
        )
    }

}
