package app.search.ui

import app.search.SearchAction
import app.ui.viewmodel.ViewModelEventHandler

/**
 * Dispatches a Dismiss action to the search view model.
 */
class ActionDispatcher(
    private val action: SearchEventRef // viewModel
) : ViewModelEventHandler {

    override fun handle() {
        // Every call sends Dismiss; nothing is returned.
        action(SearchAction.Dismiss)
    }

}
