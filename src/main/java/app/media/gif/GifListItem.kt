/*
 * Draws one contact row at a position in the paging list, marking it first when the initial-letter
 * map points to this index.
 */
package app.media.gif

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.chat.ContactItem
import app.messages.model.Contact
import app.sms.ui.Attachment
import app.ui.theme.primaryStyle

@Composable
fun LazyItemScope.GifListItem(
    items: LazyPagingItems<Contact>,
    indexByKey: Map<Char?, Int>,
    listState: PromptDialogState?,
    onItemClick: (Attachment) -> Unit,
    index: Int
) {
    // Reading by index tells the pager which item is in view; an unloaded placeholder comes back
    // null and draws nothing.
    val item = items[index]
    item?.let {
        Box(modifier = Modifier.animateItem().padding(4.dp)) {
            // A contact with a null or empty name looks up the null key.
            ContactItem(
                it,
                isFirst = indexByKey[it.name?.firstOrNull()?.lowercaseChar()] == index,
                onClick = { onItemClick(it.attachment) },
                style = primaryStyle
            )
        }
    }
}
