package app.media.sheet

import androidx.compose.ui.text.input.TextFieldValue
import gif.search.ContactAction

class TextChangeListener(val onQueryChange: PromptDialogState) : Function1<TextFieldValue, Unit> {
    override fun invoke(value: TextFieldValue) {
        // Only value.text is sent on, wrapped as UpdateSearchText.
        onQueryChange.invoke(ContactAction.UpdateSearchText(value.text))
    }
}
