/*
 * Sets the home search activity's Compose content to a search panel that is always expanded and
 * backed by a Hilt-made SearchViewModel; when the panel reports handled navigation, the activity
 * finishes.
 */
package com.pelnevan.sms.homescreensearch.presentation

import androidx.activity.compose.setContent
import androidx.hilt.navigation.compose.hiltViewModel
import app.main.ActivationState
import app.search.viewmodel.SearchViewModel
import app.ui.ContentComposable
import tracking.EventSource

/** The home search's content: the search screen, always expanded; leaving it finishes the activity. */
fun showSearch(activity: HomeScreenSearchActivity) {
    activity.setContent {
        // Assisted creation passes the same HOME_SCREEN_SEARCH source that the panel reports,
        // along with the partner id and key strings that the factory's create takes.
        val viewModel = hiltViewModel<SearchViewModel, SearchViewModel.SearchViewModelFactory>(
            creationCallback = { it.create(EventSource.HOME_SCREEN_SEARCH, "YOUR_PARTNER_ID", "YOUR_API_KEY") }
        )
        ContentComposable.SearchPanel(
            isExpanded = true,
            onHandledNavigation = activity::finish,
            eventSource = EventSource.HOME_SCREEN_SEARCH,
            activationState = ActivationState.ACTIVE,
            viewModel = viewModel
        )
    }
}
