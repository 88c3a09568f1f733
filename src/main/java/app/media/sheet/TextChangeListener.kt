package app.media.sheet

import gif.search.ContactAction

class TextChangeListener(val onQueryChange: PromptDialogState) : Function1<v1.E_2, Unit> {
    override fun invoke(value: v1.E_2) {
        // Only value.a.b is sent on, wrapped as UpdateSearchText.
        onQueryChange.invoke(ContactAction.UpdateSearchText(value.a.b))
    }
}
