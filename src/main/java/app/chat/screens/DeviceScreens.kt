/*
 * Draws one contact's detail screen: a back-arrow top bar, the contact's name, a header with a
 * phone icon, the number and a Contact button, and then Call and Message buttons. Invoke reads
 * state.contact once and uses it for every row. The header button's click is an OpenPickerAction
 * built from onContactEvent, the current context and that contact. Call goes through an
 * activity-result launcher to the system dialer, and Message runs OpenChatInfoAction on the root
 * nav controller with the whole state.
 */
package app.chat.screens

import android.content.Intent
import android.net.Uri
import app.conversation.action.ConversationInfoEvent
import app.conversation.action.ConversationInfoState
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import conversation.nav.EditTextUpdateHandler
import platform.builders.AppColors

/**
 * Holds no fields; each composable draws only from its arguments and composition locals.
 */
class DeviceScreens {
    /**
     * The label is always the fixed text "Mobile", whatever the number; only the icon, the number
     * text and the button's action come from the caller.
     */
    @Composable
    fun showDeviceHeader(
        icon: ImageVector,
        number: String,
        headerArgs: OpenPickerAction,
    ) {
        Column(Modifier.padding(vertical = 6.dp)) {
            // First row: icon and label
            Row(Modifier.fillMaxWidth(1f), verticalAlignment = Alignment.CenterVertically) {
                // A null content description marks the icon as decorative for accessibility
                // services.
                Icon(icon, null, Modifier.size(32.dp), tint = AppColors.accent)
                Spacer(Modifier.width(10.dp))
                // Only the font size is taken from titleLarge; the rest of that typography style
                // is not applied.
                Text("Mobile", color = AppColors.accent, fontSize = MaterialTheme.typography.titleLarge.fontSize)
            }
            // Second row: the number
            Row(Modifier.fillMaxWidth(1f), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                Text(number, fontSize = MaterialTheme.typography.titleMedium.fontSize)
                // Opens the contact in the contacts app, or adds an unsaved number there.
                TextButton(onClick = headerArgs) { Text("Contact") }
            }
        }
    }

    /**
     * Draws the contact screen. With no contact it draws nothing.
     */
    @Composable
    fun Invoke(
        state: ConversationInfoState,
        onContactEvent: (ConversationInfoEvent) -> Unit,
        navHostController: NavHostController,
        rootNavHostController: NavHostController,
        onTextUpdate: EditTextUpdateHandler,
    ) {
        val contact = state.contact ?: return
        val context = LocalContext.current
        // The callback is rebuilt only when onContactEvent changes.
        rememberLauncherForActivityResult(ActivityResultContracts.GetContent(), remember(onContactEvent) { UriStringCallback(onContactEvent) })
        // Results from this launcher are discarded; it starts the dialer.
        val dialer = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
        // backDispatcher is null when no owner is found.
        val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        Scaffold(
            Modifier.fillMaxSize(1f),
            topBar = { BackTopBar(backDispatcher) },
            containerColor = AppColors.background,
        ) { padding ->
            Column(Modifier.padding(padding).padding(horizontal = 16.dp)) {
                // Falls back from name to number to empty: with name null and number "555" the
                // title reads "555", and with both null it is blank.
                Text(contact.name ?: contact.number.orEmpty(), fontSize = MaterialTheme.typography.headlineSmall.fontSize)
                showDeviceHeader(Icons.Filled.Phone, contact.number.orEmpty(), OpenPickerAction(onContactEvent, context, contact))
                Row {
                    // The URI is "tel:" followed by number(), so the dialer opens with the number
                    // filled in and waits for the user; ACTION_DIAL does not place the call
                    // itself.
                    TextButton(onClick = { dialer.launch(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contact.number()))) }) { Text("Call") }
                    // Uses rootNavHostController rather than navHostController, so this navigation
                    // acts on the outer graph.
                    TextButton(onClick = OpenChatInfoAction(rootNavHostController, state)) { Text("Message") }
                }
            }
        }
    }

    /**
     * When backDispatcher is null the arrow is still drawn, but tapping it does nothing.
     */
    @Composable
    private fun BackTopBar(backDispatcher: OnBackPressedDispatcher?) {
        IconButton(onClick = { backDispatcher?.onBackPressed() }) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, null)
        }
    }
}
