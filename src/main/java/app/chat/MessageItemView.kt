/*
 * Draws one chat row in Compose: an optional avatar, the message content either inside a rounded
 * card bubble or bare, reaction rows, a failed-send notice and an optional time. A long press on
 * the row, or a selection raised from inside the content, sets a remembered flag. A LaunchedEffect
 * watching that flag passes a ChatAction.SelectMessage to viewState, carrying the content's last
 * window bounds and an overlay composable, and then clears the flag. The overlay draws the same
 * row again through renderMessage, with no timestamp and no tap handler. A plain tap calls the
 * optional selectMessage callback instead.
 */
package app.chat

import android.net.Uri
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.conversation.action.AttachmentType
import app.conversation.action.ChatAction
import app.conversation.action.ConversationItem
import app.conversation.action.SelectedMessage
import app.messages.model.Contact
import app.messages.model.DateSeparatorItem
import app.sms.ui.ProfileAvatar
import app.ui.theme.MessageIncomingColor
import app.ui.theme.MessageOutgoingColor
import app.ui.theme.MessageTimestampColor
import conversation.nav.ViewModelEventRef
import app.chat.screens.ShareLinkAction
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Holds no fields, and every piece of per-row state is remembered inside renderMessage, so one
 * instance can draw many rows.
 */
class MessageItemView {
    /**
     * A non-null contact adds an avatar and also decides which layout branch below is taken, while
     * showTimestamp only controls the time row at the bottom.
     */
    @Composable
    @OptIn(ExperimentalFoundationApi::class)
    fun renderMessage(
        messageItem: ConversationItem,
        viewState: ViewModelEventRef,
        contact: Contact? = null,
        showTimestamp: Boolean,
        shareLinkAction: ShareLinkAction,
        selectMessage: (() -> Unit)? = null,
    ) {
        // Set by a long press anywhere on the row. It is cleared once the selection is sent.
        val (showFullscreenImage, setShowFullscreenImage) = remember { mutableStateOf(false) }

        // The overlay calls renderMessage recursively with showTimestamp false and no
        // selectMessage, so the selected copy shows no time and ignores taps; it gets its own
        // remembered state.
        val messageOverlay: @Composable () -> Unit = {
            renderMessage(
                messageItem = messageItem,
                viewState = viewState,
                contact = contact,
                showTimestamp = false,
                shareLinkAction = shareLinkAction,
            )
        }

        // A long press sends the selection with the bounds of the last positioning (a long press
        // alone lays nothing out again).
        val bounds = remember { mutableStateOf(Rect.Zero) }
        // Keyed on the flag: the effect runs only when the flag changes, so resetting it to false
        // is what lets a second long press change the key again and send a new selection.
        LaunchedEffect(showFullscreenImage) {
            if (showFullscreenImage) {
                viewState(ChatAction.SelectMessage(SelectedMessage(messageItem, bounds.value, messageOverlay)))
                setShowFullscreenImage(false)
            }
        }

        // The indication is null, so pressing shows no ripple; a long press only sets the flag and
        // a tap does nothing when selectMessage is null.
        Column(
            modifier = Modifier
                .padding(20.dp, 4.dp)
                .fillMaxWidth()
                .combinedClickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onLongClick = { setShowFullscreenImage(true) },
                    onClick = { selectMessage?.invoke() },
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = if (messageItem.isOutgoing()) Alignment.End else Alignment.Start
        ) {
            // The avatar and its 6dp spacer come first, then the content column.
            Row {
                // The avatar falls back to its default when the contact has no name, and a null
                // pictureUri passes a null image.
                contact?.let {
                    ProfileAvatar(
                        image = contact.pictureUri?.let { Uri.parse(it) },
                        name = contact.name.orEmpty(),
                        showDefaultAvatar = contact.name == null,
                        modifier = Modifier.padding(top = 5.dp),
                        size = 32f
                    )
                    Spacer(modifier = Modifier.width(6.dp))
                }

                // These bounds cover only this inner column, so the 20dp outer padding and the
                // avatar are outside the rectangle sent with the selection.
                Column(
                    modifier = Modifier.onGloballyPositioned { coordinates ->
                            // Each positioning pass keeps this column's window bounds, so the
                            // overlay can sit exactly over the message.
                            bounds.value = coordinates.boundsInWindow()
                    },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Only a DateSeparatorItem draws content; any other item falls through to the
                    // empty branch and still reaches the timestamp row below.
                    when (messageItem) {
                        is DateSeparatorItem -> {
                            // Worked case for the test below: contact null, contactId null and
                            // attachmentType null gives the bare layout, because null is not equal
                            // to the contact MIME type; a non-null contactId instead goes to the
                            // else branch.
                            val message = messageItem.message

                            // A missing contact id does not drop the bubble for a message
                            // whose MIME type is the contact type.
                            if (contact == null && message.contactId == null && message.attachmentType != AttachmentType.CONTACT.toMimeType()
                            ) {
                                // Messages without a sender contact are shown without a bubble
                                Row(
                                    verticalAlignment = Alignment.Bottom
                                ) {
                                    // Sent messages put the reaction row before the content and
                                    // received ones put it after, so each message shows at most
                                    // one reaction row.
                                    if (messageItem.reactions.isNotEmpty() && message.isSentMessage) {
                                        ReactionRow(
                                            reactions = messageItem.reactions,
                                            attachedToSending = true,
                                        )
                                    }
                                    // This call passes no contact, and its selectMessage sets the
                                    // same flag as a long press, so a selection from inside the
                                    // content follows the long-press path.
                                    MessageContent(
                                        message = message,
                                        ref = viewState,
                                        onActivity = shareLinkAction,
                                        selectMessage = { setShowFullscreenImage(true) },
                                    )
                                    if (messageItem.reactions.isNotEmpty() && !message.isSentMessage) {
                                        ReactionRow(
                                            reactions = messageItem.reactions,
                                            attachedToSending = false,
                                        )
                                    }
                                    // The status check is an exact, case-sensitive string match,
                                    // and it applies only to sent messages.
                                    if (message.isSentMessage && message.status == "FAILED") {
                                        NotSentNotice()
                                    }
                                }
                            } else {
                                // A null attachment type falls back to "text", so a message with
                                // no attachment counts as a text message.
                                val category = message.attachmentType?.let { mimeCategory(it) } ?: "text"

                                // Only the "text" and "contact" categories get the card bubble;
                                // every other category is drawn bare in the row further down.
                                val isTextMessage = category == "text" ||
                                        category == "contact"

                                // Shared by both layouts below; unlike the bare branch above, it
                                // passes the contact on.
                                val messageBody: @Composable () -> Unit = {
                                    MessageContent(
                                        message = message,
                                        ref = viewState,
                                        contact = contact,
                                        onActivity = shareLinkAction,
                                        selectMessage = { setShowFullscreenImage(true) },
                                    )
                                }

                                // The full-width row uses a weight(1f) spacer to take up all
                                // leftover width: it goes before the bubble for sent messages,
                                // pushing them to the end, and after it for received ones.
                                if (isTextMessage) {
                                    Row(
                                        modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp),
                                        verticalAlignment = Alignment.Bottom
                                    ) {
                                        if (message.isSentMessage) {
                                            Spacer(modifier = Modifier.weight(1f))
                                        }
                                        // Wrapping to content width keeps the reactions and the
                                        // card together as one group beside the spacer.
                                        Row(
                                            modifier = Modifier.wrapContentWidth(),
                                            horizontalArrangement = Arrangement.End
                                        ) {
                                            if (messageItem.reactions.isNotEmpty() && message.isSentMessage) {
                                                ReactionRow(
                                                    reactions = messageItem.reactions,
                                                    attachedToSending = true,
                                                )
                                            }
                                            // widthIn caps the bubble at 300dp while
                                            // IntrinsicSize.Max shrinks it to the content's widest
                                            // line; the corner nearest the sender is square, so
                                            // topEnd is 0dp for sent and topStart is 0dp for
                                            // received.
                                            Card(
                                                modifier = Modifier
                                                    .widthIn(max = 300.dp)
                                                    .width(IntrinsicSize.Max),
                                                shape = RoundedCornerShape(
                                                    topStart = if (message.isSentMessage) 12.dp else 0.dp,
                                                    topEnd = if (!message.isSentMessage) 12.dp else 0.dp,
                                                    bottomEnd = 12.dp,
                                                    bottomStart = 12.dp,
                                                ),
                                                colors = CardDefaults.cardColors(
                                                    containerColor = if (message.isSentMessage)
                                                        MessageOutgoingColor
                                                    else
                                                        MessageIncomingColor
                                                ),
                                                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
                                            ) {
                                                // Runs MessageContent inside the card, so the card's
                                                // color and shape frame the content.
                                                messageBody()
                                            }
                                            if (messageItem.reactions.isNotEmpty() && !message.isSentMessage) {
                                                ReactionRow(
                                                    reactions = messageItem.reactions,
                                                    attachedToSending = false,
                                                )
                                            }
                                        }
                                        // Placed after the wrapped group but before any trailing
                                        // spacer, so the notice follows the bubble of a failed
                                        // sent message.
                                        if (message.isSentMessage && message.status == "FAILED") {
                                            NotSentNotice()
                                        }
                                        if (!message.isSentMessage) {
                                            Spacer(modifier = Modifier.weight(1f))
                                        }
                                    }
                                } else {
                                    // The non-text layout has no card, no full-width row and no
                                    // weighted spacers, so its position comes from the alignment
                                    // of the columns around it.
                                    Row(
                                        verticalAlignment = Alignment.Bottom
                                    ) {
                                        if (messageItem.reactions.isNotEmpty() && message.isSentMessage) {
                                            ReactionRow(
                                                reactions = messageItem.reactions,
                                                attachedToSending = true,
                                            )
                                        }
                                        // Media and other non-text content is drawn without a
                                        // bubble container.
                                        messageBody()
                                        if (messageItem.reactions.isNotEmpty() && !message.isSentMessage) {
                                            ReactionRow(
                                                reactions = messageItem.reactions,
                                                attachedToSending = false,
                                            )
                                        }
                                        if (message.isSentMessage && message.status == "FAILED") {
                                            NotSentNotice()
                                        }
                                    }
                                }
                            }
                        }

                        else -> {}
                    }
                    // This row is composed even when showTimestamp is false, in which case it
                    // stays empty; it lines up with the bubble through isOutgoing.
                    Row(
                        modifier = Modifier
                            .align(if (messageItem.isOutgoing()) Alignment.End else Alignment.Start)
                            .padding(start = 3.dp, top = 2.dp, end = 3.dp)
                    ) {
                        if (showTimestamp) {
                            // In this pattern, "h" gives a 12-hour hour with no leading zero and
                            // "a" gives the AM/PM marker in the default locale and time zone; a
                            // new formatter is built on each composition.
                            val formatter = SimpleDateFormat("h:mm a", Locale.getDefault()) //format eg - 16:30 = 4:30 PM
                            // Date(long) reads the timestamp as milliseconds since the epoch; for
                            // example, 0 in a UTC default zone formats as "12:00 AM".
                            val date = Date(messageItem.timestamp)
                            var time = formatter.format(date)
                            Text(
                                text = time,
                                modifier = Modifier,
                                color = MessageTimestampColor,
                                textAlign = if (messageItem.isOutgoing()) TextAlign.End else TextAlign.Start,
                                style = MaterialTheme.typography.labelSmall,
                            )
                        }
                    }
                }
            }
        }
    }
}

// Only a message row can be outgoing.
private fun ConversationItem.isOutgoing(): Boolean = (this as? DateSeparatorItem)?.message?.isSentMessage == true
