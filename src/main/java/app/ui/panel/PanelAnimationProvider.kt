/*
 * Creation callback that builds the panel's SearchViewModel through its assisted factory, using
 * the slide-down panel source and two fixed strings; one shared instance is kept in the companion.
 */
package app.ui.panel

import app.search.viewmodel.SearchViewModel
import tracking.EventSource

internal class PanelAnimationProvider : (SearchViewModel.SearchViewModelFactory) -> SearchViewModel {
    override fun invoke(factory: SearchViewModel.SearchViewModelFactory): SearchViewModel {
        return factory.create(EventSource.SLIDE_DOWN_PANEL, "YOUR_PARTNER_ID", "YOUR_API_KEY")
    }

    companion object {
        val instance = PanelAnimationProvider()
    }
}
