/*
 * Draws one inbox thread as a clickable row for the conversation list. It reads the thread, its
 * latest message and its unread count from a ThreadWithUnreadCount. Tap and long press go straight
 * to the caller's handlers. Selection only changes the background tint.
 */
package app.inbox.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.media.formatTimestamp
import app.messages.model.ThreadWithUnreadCount
import app.sms.ui.BadgeCount
import app.sms.ui.ProfileAvatar
import app.sms.ui.previewText
import app.ui.theme.AppColors
import app.ui.theme.divider
import app.ui.theme.secondaryText

/**
 * An inbox row: avatar, title and preview (bold while the thread has unread messages), time, a
 * pin mark and the unread count (BadgeCount); a selected row is tinted. A thread without a latest
 * message shows nothing.
 */
@Composable
fun InboxRow(item: ThreadWithUnreadCount, selected: Boolean, onClick: () -> Unit, onLongClick: () -> Unit) {
    val thread = item.messengerThread
    // This return happens before any layout, so such a thread emits no UI at all, not even its
    // divider.
    val latest = item.messageContact ?: return
    val message = latest.message
    // Any positive count marks the row as unread, and that one flag drives both text weights and
    // whether the badge is drawn.
    val unread = item.unreadCount > 0
    Column(
        Modifier
            .fillMaxWidth()
            .background(if (selected) MaterialTheme.colorScheme.secondaryContainer else Color.Transparent)
            .combinedClickable(onClick = onClick, onLongClick = onLongClick)
    ) {
        Row(Modifier.padding(horizontal = 22.dp, vertical = 14.dp), verticalAlignment = Alignment.CenterVertically) {
            // No image is passed, so ProfileAvatar has only the title to work from; group threads
            // ask for the default avatar instead.
            ProfileAvatar(image = null, name = thread.title, showDefaultAvatar = thread.isGroup, size = 50f)
            Spacer(Modifier.width(16.dp))
            // weight(1f) gives this column all the width left after the avatar, the spacers and
            // the time column, so a long title or preview is ellipsized rather than pushing the
            // time out.
            Column(Modifier.weight(1f)) {
                // Unread threads get Bold titles and read threads weight 500, matching the
                // preview's SemiBold versus 400 below.
                Text(thread.title, fontWeight = if (unread) FontWeight.Bold else FontWeight(500), maxLines = 1,
                    overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.titleMedium)
                Text(previewText(latest.contact, message, thread.isGroup), maxLines = 1, overflow = TextOverflow.Ellipsis,
                    fontWeight = if (unread) FontWeight.SemiBold else FontWeight(400), style = MaterialTheme.typography.bodyMedium)
            }
            Spacer(Modifier.width(12.dp))
            Column(horizontalAlignment = Alignment.End, verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // The timestamp is turned into text and parsed back to millis by formatTimestamp;
                // a value that doesn't parse as a Long is shown raw.
                Text(formatTimestamp(message.timestamp.toString()), color = AppColors.secondaryText, maxLines = 1)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The star and the badge share this row, so a pinned unread thread shows the
                    // star with the badge 4dp to its right.
                    if (thread.isPinned) Icon(Icons.Default.Star, contentDescription = "Pinned", modifier = Modifier.size(16.dp))
                    // Padding before background leaves a 4dp gap outside the circle, and padding
                    // after it widens the pill by 7dp on each side of the count.
                    if (unread) Row(Modifier.padding(start = 4.dp).background(MaterialTheme.colorScheme.primary, CircleShape).padding(horizontal = 7.dp)) {
                        val scope = this
                        // BadgeCount's result is invoked with this Row's scope as receiver, so the
                        // count is laid out inside the pill.
                        with(BadgeCount(item.unreadCount)) { scope.invoke() }
                    }
                }
            }
        }
        // The divider sits inside the outer Column, so it belongs to each row's tinted, clickable
        // area.
        HorizontalDivider(thickness = 1.dp, color = AppColors.divider)
    }
}
