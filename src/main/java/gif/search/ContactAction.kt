/*
 * Defines the closed set of contact-screen actions; being sealed, a when over ContactAction can
 * cover every case without an else branch.
 */
package gif.search

import app.messages.model.Contact
import attachment.Attachment

sealed interface ContactAction {
    data class UpdateSearchText(val query: String) : ContactAction
    data class SearchContact(val query: String) : ContactAction
    data class KeyboardOn(val status: Boolean) : ContactAction
    data class AttachContact(val onAttach: (Attachment) -> Unit, val contact: Contact) :
        ContactAction

    data object GetRecentContactsAndGroups : ContactAction
    data object Reset : ContactAction
}
