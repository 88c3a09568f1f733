package app.chat

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.screens.ContactScreens
import app.messages.model.Contact

/** Contact rows of the contact lists. */
object ContactRow {
    /** The contact's row (avatar, name, number); a chevron marks a row that opens more. */
    @Composable
    fun ContactItem(contact: Contact, showChevron: Boolean, onClick: () -> Unit) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.weight(1f)) { ContactScreens.ContactItem(contact) { onClick() } }
            if (showChevron) Icon(Icons.AutoMirrored.Rounded.KeyboardArrowRight, null)
        }
    }
}

/** A row of the contact list; the first contact of a letter has that letter above it. */
@Composable
fun ContactItem(contact: Contact, isFirst: Boolean, onClick: () -> Unit) {
    Column {
        if (isFirst) Text(contact.name?.firstOrNull()?.uppercase() ?: "#", Modifier.padding(start = 16.dp, top = 8.dp))
        ContactRow.ContactItem(contact, showChevron = false, onClick = onClick)
    }
}
