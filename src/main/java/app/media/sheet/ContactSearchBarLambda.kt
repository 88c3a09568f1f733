/*
 * Turns the keyboard action of the contact search field into a contact search request, which is
 * sent through onQueryChanged from a coroutine.
 */
package app.media.sheet

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import gif.search.ContactAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ContactSearchBarLambda(private val scope: CoroutineScope, private val onQueryChanged: PromptDialogState, private val textState: MutableState<TextFieldValue>) : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        scope.launch {
            // The text is read when the coroutine runs, not when the key is pressed, so the
            // request carries whatever textState holds at that moment.
            val contactAction: ContactAction = ContactAction.SearchContact(this@ContactSearchBarLambda.textState.value.text)
            this@ContactSearchBarLambda.onQueryChanged(contactAction)
        }
    }
}
