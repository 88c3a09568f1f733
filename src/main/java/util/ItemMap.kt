package util

import androidx.paging.compose.LazyPagingItems
import app.messages.model.Contact
import java.util.LinkedHashMap

/** Lowercase first letter of each loaded contact's name -> index of the first contact with it. */
fun buildItemMap(items: LazyPagingItems<Contact>): LinkedHashMap<Char?, Int> {
    val map = LinkedHashMap<Char?, Int>()
    items.itemSnapshotList.forEachIndexed { index, contact ->
        if (contact != null) map.putIfAbsent(contact.name?.firstOrNull()?.lowercaseChar(), index)
    }
    return map
}
