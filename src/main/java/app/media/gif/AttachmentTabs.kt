/*
 * Two tabs of the attachment panel. The camera tab hands camera and gallery requests to the
 * caller. The contact tab pages through contacts and sends each tap as an AttachContact action
 * together with onAttach. Neither tab attaches anything itself.
 */
package app.media.gif

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import app.media.gif2.ContactState
import attachment.Attachment
import gif.search.ContactAction

/** The attachment panel's camera tab: take a picture, or pick pictures from the gallery. */
@Composable
fun CameraScreen(takePicture: () -> Unit, pickImages: () -> Unit) {
    // SpaceEvenly with two buttons leaves equal gaps before, between and after them.
    Row(Modifier.fillMaxSize(), Arrangement.SpaceEvenly, Alignment.CenterVertically) {
        TextButton(onClick = takePicture) { Text("Camera") }
        TextButton(onClick = pickImages) { Text("Gallery") }
    }
}

/** The attachment panel's contact tab: a tapped contact is attached as a contact card. */
@Composable
fun FullScreenGifScreen(contactState: ContactState, onEvent: (ContactAction) -> Unit, onAttach: (Attachment) -> Unit) {
    // Reading entries of these paged items by index below is what triggers loading of further
    // pages.
    val contacts = contactState.contactPageItems.collectAsLazyPagingItems()
    LazyColumn(Modifier.fillMaxSize()) {
        // A null entry is a placeholder that has not loaded yet, and it draws nothing until its
        // page arrives.
        items(contacts.itemCount) { index ->
            val contact = contacts[index] ?: return@items
            // The label falls back to the number, then to an empty string, so a contact with
            // neither still gets a tappable row.
            Text(contact.name ?: contact.number ?: "", Modifier.fillMaxWidth()
                .clickable { onEvent(ContactAction.AttachContact(onAttach, contact)) }.padding(16.dp, 12.dp))
        }
    }
}
