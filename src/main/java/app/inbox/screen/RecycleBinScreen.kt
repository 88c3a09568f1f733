/*
 * Shows the threads held in the recycle bin and lets the user open, restore or delete each one.
 * RecycleBinScreen collects RecycleBinViewModel's ThreadsState and shows a spinner, error text, an
 * empty icon or a list. MessageItem draws each list row. Tapping a row navigates to the chat route
 * with that thread's id. A long press stores the row's thread in selectedThread and sets
 * showDialog; the dialog's buttons then send RestoreThread or DeleteThread through the shared
 * onEvent handler, which runs the view model call on an IO coroutine.
 */
package app.inbox.screen

import android.annotation.SuppressLint
import android.net.Uri
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.back.BackPressHolder
import app.messages.model.Contact
import app.messages.model.MessengerThread
import app.messages.model.ThreadWithUnreadCount
import app.navigation.Route
import app.sms.ui.ProfileAvatar
import app.media.formatTimestamp
import app.sms.ui.previewText
import coil.compose.AsyncImage
import com.pelnevan.sms.ScreenSize
import com.pelnevan.sms.R
import app.sms.inbox.ThreadEvent
import app.sms.inbox.ThreadsState
import inbox.viewmodel.deleteThreadMessages
import inbox.viewmodel.RecycleBinViewModel
import inbox.viewmodel.restoreThread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.theme.AppColors
import app.ui.theme.divider
import app.ui.theme.secondaryText
import timber.log.Timber

/**
 * Entry composable for the recycle bin. The NavHostController serves the top bar's back button,
 * the global back action and OpenThread events, which carry it so the handler can navigate.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RecycleBinScreen(navController: NavHostController) {
    // hiltViewModel takes the view model from the current ViewModelStoreOwner, so its state
    // outlives recompositions of this screen.
    val viewModel: RecycleBinViewModel = hiltViewModel()

    // collectAsState recomposes the screen on each new ThreadsState the view model emits; the when
    // block below picks the UI from it.
    val threadsState by viewModel.state.collectAsState()

    // One handler for every ThreadEvent sent from this screen. The trailing Unit gives the lambda
    // the type (ThreadEvent) -> Unit whichever branch runs.
    val onEvent = { event: ThreadEvent ->
        when (event) {
            is ThreadEvent.OpenThread -> {
                val thread = event.navHost
                val threadId = event.threadId

                // For example, a threadId of 42 produces Route.Chat.route followed by
                // "?thread_id=42", passing the id as a query argument.
                val k = Route.Chat.route + "?thread_id=$threadId"

                thread.navigate(k)
            }

            is ThreadEvent.DeleteThread -> {
                // Deletion is launched in a fresh scope on Dispatchers.IO, so the click handler
                // returns at once; the list changes only when the view model emits a new state.
                CoroutineScope(Dispatchers.IO).launch {
                    viewModel.deleteThreadMessages(event)
                }
            }

            is ThreadEvent.RestoreThread -> {
                // Restore follows the same pattern as deletion: a fire-and-forget IO coroutine
                // whose result reaches the UI only through the state flow.
                CoroutineScope(Dispatchers.IO).launch {
                    viewModel.restoreThread(event)
                }
            }
        }

        Unit
    }

    // Dialog visibility and the long-pressed thread are kept with remember, so they survive
    // recomposition but not a configuration change.
    var showDialog by remember {
        mutableStateOf(false)
    }

    // Holds the thread picked by a long press. onAction sets it together with showDialog, and the
    // dialog's buttons read it.
    var selectedThread: MessengerThread? by remember {
        mutableStateOf(null)
    }

    // Global back action: pop the back stack, logging any failure
    BackPressHolder.onBack = {
        try {
            // The handler is reassigned on every composition, so it always holds this screen's
            // navController; exceptions from popping are only logged and never reach the caller.
            navController.popBackStack()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    // Scaffold passes paddingValues for the top app bar; the Box applies them so content starts
    // below the bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = "Recycle Bin") },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null
                        )
                    }
                }
            )
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.Center
        ) {
            // Binding threadsState to a local val lets the Success branch smart-cast and read
            // state.data.
            when (val state = threadsState) {
                is ThreadsState.Loading -> {
                    CircularProgressIndicator()
                }
                is ThreadsState.Error -> {
                    Text(
                        text = "Failed to load threads",
                        color = Color.Red,
                        fontSize = 16.sp
                    )
                }
                is ThreadsState.Success -> {
                    // Null entries are dropped before the empty check, so a list holding only
                    // nulls shows the empty icon instead of rows.
                    val threads = state.data.filterNotNull()

                    when {
                        threads.isEmpty() -> {
                            Icon(
                                painter = painterResource(
                                    id = R.drawable.ic_empty_message
                                ),
                                contentDescription = "empty message",
                                modifier = Modifier
                                    .wrapContentSize(),
                                tint = AppColors.IconTint
                            )
                        }
                        else -> {
                            // The Box centers its children, so the list is pinned to TopStart to
                            // begin at the top, while the spinner, error text and empty icon stay
                            // centered.
                            LazyColumn(
                                modifier = Modifier.align(Alignment.TopStart)
                            ) {
                                // Each row's onNavigate captures its own item and sends OpenThread
                                // with that thread's id; onAction receives the thread back from
                                // MessageItem.
                                items(threads) { item ->
                                    MessageItem(
                                        item = item,
                                        onAction = { thread ->
                                            selectedThread = thread
                                            showDialog = true
                                        },
                                        onNavigate = {
                                            onEvent(
                                                ThreadEvent.OpenThread(
                                                    navController,
                                                    item.messengerThread.threadId
                                                )
                                            )
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // Both conditions must hold, so the dialog appears only after a long press has set a
            // thread. Dismissing hides it but keeps selectedThread until the next long press
            // overwrites it.
            if (showDialog && selectedThread != null) {
                // confirmButton and dismissButton are empty. Restore and Delete are text buttons
                // in the body, and each sends its event before closing the dialog.
                AlertDialog(
                    onDismissRequest = { showDialog = false },
                    confirmButton = {},
                    dismissButton = {},
                    title = { Text(text = "Recycle Bin") },
                    text = {
                        Column {
                            TextButton(onClick = {
                                selectedThread?.let { onEvent(ThreadEvent.RestoreThread(it)) }
                                showDialog = false
                            }) {
                                Text(text = "Restore")
                            }
                            TextButton(onClick = {
                                selectedThread?.let { onEvent(ThreadEvent.DeleteThread(it)) }
                                showDialog = false
                            }) {
                                Text(text = "Delete")
                            }
                        }
                    }
                )
            }
        }
    }
}

/**
 * Draws one row: avatar, title, an optional preview line, an image thumbnail when the latest
 * message carries an image, and the time. A tap calls onNavigate, and a long press passes the
 * row's thread to onAction.
 */
@SuppressLint("HardwareIds")
@Composable
fun MessageItem(
    item: ThreadWithUnreadCount,
    onAction: (MessengerThread) -> Unit,
    onNavigate: () -> Unit
) {
    // A row whose messageContact is null returns before drawing anything, so that thread takes no
    // space and cannot be tapped.
    val messageWithContact = item.messageContact ?: return
    val thread = item.messengerThread
    val recentMessage = messageWithContact.message

    val isGroup = thread.isGroup
    val contact: Contact? =
        if (isGroup) messageWithContact.contact
        else emptyList<Contact>().firstOrNull()

    val previewContent = previewText(contact, recentMessage, isGroup)
    // The timestamp is turned into a string before formatting, because formatTimestamp takes it in
    // that form.
    val formattedTime = formatTimestamp(recentMessage.timestamp.toString())

    // combinedClickable on the outer column makes the whole row, divider included, respond to both
    // tap and long press.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .combinedClickable(
                onClick = onNavigate,
                onLongClick = { onAction(thread) }
            )
    ) {
        ScreenSize.sizeClass()
        // The row has a fixed 80 dp height with 22 dp side padding; the child columns use
        // fillMaxHeight to span that height.
        Row(
            modifier = Modifier
                .padding(horizontal = 22.dp, vertical = 4.dp)
                .fillMaxWidth()
                .height(80.dp)
        ) {
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.Center
            ) {
                Box(
                    modifier = Modifier.fillMaxHeight(),
                    contentAlignment = Alignment.Center
                ) {
                    // Profile avatar
                    ProfileAvatar(
                        image = contact?.pictureUri?.let { Uri.parse(it) },
                        name = thread.title,
                        showDefaultAvatar = isGroup && contact?.pictureUri == null,
                        size = 50f
                    )
                }
            }

            Spacer(modifier = Modifier.width(16.dp))

            // The middle column has weight 5 and the time column weight 1, so the width left after
            // the avatar and spacers is split five to one.
            Column(
                modifier = Modifier
                    .weight(5f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center
            ) {
                // Inside, the title column has weight 4 and the thumbnail row weight 1, giving the
                // thumbnail about a fifth of the middle width.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Title & message preview
                    Column(modifier = Modifier.weight(4f)) {
                        Text(
                            text = thread.title,
                            fontWeight = FontWeight(500),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.titleMedium
                        )
                        // The spacer and preview line are shown only when sizeClass returns -1 or
                        // 1. maxLines becomes 2 only if the second sizeClass call returns some
                        // other value.
                        val previewMode = ScreenSize.sizeClass()
                        if (previewMode == -1 || previewMode == 1) {
                            Spacer(modifier = Modifier.height(8.dp))
                            val lineMode = ScreenSize.sizeClass()
                            Text(
                                text = previewContent,
                                fontWeight = FontWeight(400),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = if (lineMode == -1 || lineMode == 1) 1 else 2,
                                style = MaterialTheme.typography.bodyMedium
                            )
                        }
                    }

                    // A thumbnail appears only when attachmentUri is non-null and attachmentType
                    // starts with "image", as in "image/png". Other attachments add nothing to the
                    // row.
                    recentMessage.attachmentUri?.let { attachment ->
                        if (recentMessage.attachmentType?.startsWith("image") == true) {
                            Row(
                                modifier = Modifier.weight(1f),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Spacer(modifier = Modifier.width(8.dp))
                                // The thumbnail fills the weighted row, and aspectRatio(1f) with
                                // Crop makes it square, clipped to 12 dp corners.
                                AsyncImage(
                                    model = Uri.parse(attachment),
                                    contentDescription = "Message image preview",
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .clip(RoundedCornerShape(12.dp))
                                        .aspectRatio(1f),
                                    contentScale = ContentScale.Crop
                                )
                            }
                        }
                    }
                }
            }

            Spacer(modifier = Modifier.width(12.dp))

            // Time
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End
            ) {
                // The two weight-1 boxes split the time column's height in half: the time is
                // centered in the upper half and the lower box stays empty.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = formattedTime,
                        modifier = Modifier.height(IntrinsicSize.Min),
                        color = AppColors.secondaryText,
                        fontSize = MaterialTheme.typography.bodyLarge.fontSize,
                        textAlign = TextAlign.Center,
                        maxLines = 1
                    )
                }
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.TopCenter
                ) {
                }
            }
        }

        // The divider lies inside the clickable column, directly under the 80 dp row, so it
        // repeats once per rendered thread.
        HorizontalDivider(thickness = 1.dp, color = AppColors.divider)
    }
}
