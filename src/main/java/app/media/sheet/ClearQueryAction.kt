package app.media.sheet

import gif.search.ContactAction

class ClearQueryAction(val onQueryChange: PromptDialogState) : Function0<Unit> {
    override fun invoke() {
        // Clearing sends SearchContact with an empty query, not UpdateSearchText.
        onQueryChange.invoke(ContactAction.SearchContact(""))
    }
}
