/*
 * Compose pieces that draw the inside of a chat message bubble and the small extras around it.
 * MessageContent sorts the attachment MIME type with mimeCategory, then draws plain text through
 * TextMessageView, an image or GIF with a save button, a video thumbnail, or a card built from a
 * parsed vCard. Saving and opening media are sent as ChatAction values through the ref callback,
 * while long presses on text or images call selectMessage. ReactionRow draws the reaction chips
 * with a small tail image, and NotSentNotice uses showNotSentToast to show a warning when a
 * message failed to send.
 */
package app.chat

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.ContactsContract
import android.provider.Settings
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import app.chat.screens.ShareLinkAction
import app.conversation.action.ChatAction
import conversation.nav.ViewModelEventRef
import app.media.VideoThumbnail
import app.messages.model.Contact
import app.messages.model.Message
import app.messages.model.Reaction
import app.theme.ReactionBubble
import app.theme.ReactionText
import app.util.readUriContent
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.GifDecoder
import coil.request.ImageRequest
import coil.size.Size
import ezvcard.Ezvcard
import ezvcard.VCard

/**
 * Draws every reaction in one rounded bubble, in list order, with a tail image under it;
 * attachedToSending flips both the alignment and the tail so they sit on the side of a sent
 * message.
 */
@Composable
fun RowScope.ReactionRow(reactions: List<Reaction>, attachedToSending: Boolean) {
    // Top-aligned in the surrounding row and lifted 8dp, so the chips rise above the top of the
    // row slot rather than centring on it.
    Box(
        modifier = Modifier
            .align(Alignment.Top)
            .offset(y = (-8).dp)
    ) {
        // End alignment for sent messages keeps the bubble and the tail on the right edge;
        // otherwise both sit on the left edge.
        Column(horizontalAlignment = if (attachedToSending) Alignment.End else Alignment.Start) {
            Row(modifier = Modifier.background(ReactionBubble, RoundedCornerShape(12.dp))) {
                reactions.forEach { reaction ->
                    Text(
                        text = reaction.reaction,
                        modifier = Modifier.padding(4.dp),
                        color = ReactionText,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
            // Mirror the bubble tail for reactions on sent messages
            val tailTransform: GraphicsLayerScope.() -> Unit = remember(attachedToSending) {
                { scaleX = if (attachedToSending) -1f else 1f }
            }
            // The 16dp box loses 7dp of padding on one side, so the tail is drawn 9dp wide next to
            // the bubble's edge. It is moved up 1dp and given zIndex 1 so it is drawn over the
            // bubble's lower edge.
            Image(
                painter = painterResource(2131231655),
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .padding(
                        start = if (!attachedToSending) 7.dp else 0.dp,
                        end = if (attachedToSending) 7.dp else 0.dp
                    )
                    .offset(y = (-1).dp)
                    .zIndex(1f)
                    .graphicsLayer(tailTransform),
                alignment = Alignment.TopCenter
            )
        }
    }
}

/**
 * Shows message text in a platform TextView hosted by AndroidView, so the view's own link handling
 * is used instead of Compose text.
 */
@Composable
fun TextMessageView(
    text: String,
    ref: ViewModelEventRef,
    selectMessage: () -> Unit
) {
    val context = LocalContext.current

    // Without this key the factory would run only once for this slot, and a new text would keep
    // showing the old view.
    key(text) {
        AndroidView(
            // Links, numbers and e-mails become tappable spans; a long press selects the message. Text
            // and listener are set when the view is created, which happens again when the text changes.
            factory = LinkTextViewFactory(text, context, selectMessage),
            modifier = Modifier
        )
    }
}

/**
 * Makes a 28dp round, semi-transparent grey button; the whole circle, padding included, takes the
 * click, and content is centred inside it.
 */
@Composable
fun MediaPreviewBox(onClick: () -> Unit, content: @Composable BoxScope.() -> Unit) {
    Box(
        modifier = Modifier
            .size(28.dp)
            .background(Color.LightGray.copy(alpha = 0.7f), CircleShape)
            .padding(4.dp)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}

/**
 * Builds a short toast at each call, so it must be called only from the composition pass that
 * should show it. With default arguments it warns about airplane mode.
 */
@Composable
fun showNotSentToast(
    message: String = "Message not sent. Please turn off airplane mode \u2708 and try again!",
    windModeOn: Boolean = true
) {
    val context = LocalContext.current
    val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
    // The toast is centred at the top of the screen, moved down 100 pixels.
    toast.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 100)

    // With windModeOn false the toast always shows; with true it depends on the global setting,
    // where a missing value counts as 0, meaning off.
    if (windModeOn) {
        // Only shown while airplane mode is on
        if (Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {
            toast.show()
        }
    } else {
        toast.show()
    }
}

/**
 * An info icon that shows "Message was not sent!" once per tap, whatever the airplane mode state.
 */
@Composable
fun NotSentNotice() {
    var showToast by remember { mutableStateOf(false) }

    // A tap sets the flag, which triggers recomposition; that pass shows the toast and clears the
    // flag at once, so the next recomposition shows nothing until another tap.
    if (showToast) {
        showNotSentToast("Message was not sent!", false)
        showToast = false
    }

    IconButton(
        onClick = { showToast = true },
        modifier = Modifier
            .size(20.dp)
            .padding(start = 4.dp)
    ) {
        Icon(
            imageVector = Icons.Filled.Info,
            contentDescription = null
        )
    }
}

/**
 * Maps a MIME type to the category string that MessageContent switches on. For example,
 * "image/gif" gives "gif", "image/png" gives "image", "video/mp4" gives "video" and
 * "application/pdf" gives null. The gif check must come before the generic image prefix.
 */
fun mimeCategory(mime: String): String? = when {
    mime == "image/gif" -> "gif"
    mime.startsWith("image") -> "image"
    mime.startsWith("video") -> "video"
    // Case-sensitive and placed before the "text" prefix check, so "text/x-vCard" becomes
    // "contact", while "text/x-vcard" in lower case falls through to "text".
    mime.startsWith("text/x-vCard") -> "contact"
    mime.startsWith("text") -> "text"
    else -> null
}

/**
 * Renders one message's body: an optional sender name, then a single block chosen by the
 * attachment category. Media blocks send save and open requests through ref, and the image and
 * text blocks hand long presses to selectMessage.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MessageContent(
    message: Message,
    ref: ViewModelEventRef,
    contact: Contact? = null,
    onActivity: ShareLinkAction,
    selectMessage: () -> Unit
) {
    val context = LocalContext.current
    // Keyed on the attachment URI string, so it is parsed again whenever the slot shows a different
    // attachment.
    val uri = remember(message.attachmentUri) { message.attachmentUri?.let { Uri.parse(it) } }
    // Determine the MIME type category
    val category = message.attachmentType?.let { mimeCategory(it) } ?: "text"
    val clipboardManager = LocalClipboardManager.current

    // Shared save button for GIFs and images. It sends SaveMedia with the parsed URI, which may be
    // null, and the extension the caller chooses: "gif" for GIFs and "png" for every other image.
    val saveButton: @Composable (Modifier, Uri?, String) -> Unit = { modifier, fileUri, extension ->
        Box(modifier = modifier) {
            MediaPreviewBox(onClick = { ref(ChatAction.SaveMedia(context, fileUri, extension)) }) {
                Icon(
                    imageVector = Icons.Filled.KeyboardArrowDown,
                    contentDescription = null
                )
            }
        }
    }

    // Calculate the modifier for the column based on the category
    val columnModifier = if (category == "text" || category == "contact") {
        // Text and contact bubbles get inner padding; media bubbles have none and are held between
        // 120dp and 300dp wide.
        Modifier.padding(16.dp, 8.dp)
    } else {
        Modifier
            .widthIn(min = 120.dp, max = 300.dp)
            .padding(0.dp, 0.dp)
    }

    Column(modifier = columnModifier) {
        // The sender line appears only when a contact is passed, and it shows the number when the
        // name is null.
        if (contact != null) {
            Text(
                text = contact.name ?: contact.number(),
                modifier = Modifier,
                fontWeight = FontWeight(500)
            )
        }

        // Every non-text block gets an 8dp gap above it; plain text sits directly under the name.
        val boxModifier = if (category != "text") Modifier.padding(top = 8.dp) else Modifier

        Box(modifier = boxModifier) {
            when (category) {
                "gif" -> Row {
                    // Sent messages put the save button before the media and received ones after
                    // it, so the button is always on the side away from the bubble's own
                    // alignment.
                    if (message.isSentMessage) {
                        saveButton(Modifier.align(Alignment.CenterVertically), uri, "gif")
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                    // Built with the GIF decoder so frames animate; the image branch below uses
                    // Coil's default loader instead. The request asks for the original size, and
                    // the result is then cropped into a box at least 200 by 100 dp that fills 75%
                    // of the width.
                    val imageLoader = ImageLoader.Builder(context)
                        .components { add(GifDecoder.Factory()) }
                        .build()
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(uri)
                            .size(Size.ORIGINAL)
                            .build(),
                        contentDescription = null,
                        imageLoader = imageLoader,
                        modifier = Modifier
                            .heightIn(min = 100.dp)
                            .widthIn(min = 200.dp)
                            .fillMaxWidth(0.75f)
                            .clip(RoundedCornerShape(24.dp))
                            .animateContentSize(),
                        contentScale = ContentScale.Crop
                    )
                    if (!message.isSentMessage) {
                        Spacer(modifier = Modifier.width(8.dp))
                        saveButton(Modifier.align(Alignment.CenterVertically), uri, "gif")
                    }
                }
                "text" -> {
                    // Wraps the callback so the lambda passed into TextMessageView stays the same
                    // object while selectMessage is unchanged.
                    val onSelect = remember(selectMessage) { { selectMessage() } }
                    TextMessageView(message.body.toString(), ref, onSelect)
                }
                "image" -> Row {
                    if (message.isSentMessage) {
                        saveButton(Modifier.align(Alignment.CenterVertically), uri, "png")
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                    // A tap opens the image through OpenMedia with the whole message and
                    // onActivity, and a long press selects the message.
                    val onLongClick = remember(selectMessage) { { selectMessage() } }
                    AsyncImage(
                        model = uri,
                        contentDescription = "Chat image",
                        modifier = Modifier
                            .fillMaxWidth(0.75f)
                            .clip(RoundedCornerShape(24.dp))
                            .combinedClickable(
                                onLongClick = onLongClick,
                                onClick = {
                                    ref(ChatAction.OpenMedia(context, message, onActivity))
                                }
                            )
                    )
                    if (!message.isSentMessage) {
                        Spacer(modifier = Modifier.width(8.dp))
                        saveButton(Modifier.align(Alignment.CenterVertically), uri, "png")
                    }
                }
                "video" -> {
                    // Returns from MessageContent itself, so a video with no URI draws nothing
                    // after the sender name.
                    if (uri == null) return

                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(24.dp))
                            .clickable { ref(ChatAction.OpenMedia(context, message, onActivity)) },
                        contentAlignment = Alignment.Center
                    ) {
                        VideoThumbnail(
                            uri,
                            Modifier
                                .size(300.dp)
                                .aspectRatio(1f)
                        )
                        Icon(
                            painter = painterResource(2131231091),
                            contentDescription = "Play button",
                            modifier = Modifier.size(48.dp),
                            tint = Color.White
                        )
                    }
                }
                "contact" -> {
                    // Parse the vCard data to extract contact information
                    val card: VCard? = try {
                        // Reads the attachment as text and keeps the first vCard; any exception
                        // during reading or parsing leaves card null, and nothing is drawn for the
                        // attachment.
                        Ezvcard.parse(readUriContent(context, Uri.parse(message.attachmentUri))).first()
                    } catch (e: Exception) {
                        null
                    }

                    // If the vCard was parsed successfully
                    if (card != null) {
                        // Only the first photo and the first phone number are used.
                        val data = card.photos.firstOrNull()?.data
                        // Decoding is cached per photo byte array; the bitmap is null when there
                        // is no photo or when BitmapFactory cannot decode the bytes.
                        val bitmap = remember(data) {
                            data?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
                        }
                        // "unknown" is shown when the card has no formatted name, and the caption
                        // is empty when there is no phone number.
                        val name = card.formattedName?.value ?: "unknown"
                        val phone = card.telephoneNumbers.firstOrNull()

                        // Tapping the card opens the system's insert-contact screen with only the
                        // name filled in; the phone number is not passed. Since formattedName is
                        // read again here, the name extra is null rather than "unknown" when the
                        // card has none.
                        ImageCard().show(
                            title = name,
                            bitmap = bitmap,
                            caption = phone?.text ?: "",
                            onClick = {
                                context.startActivity(
                                    Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI)
                                        .putExtra(ContactsContract.Intents.Insert.NAME, card.formattedName?.value)
                                )
                            }
                        )
                    }
                }
            }
        }
    }
}
