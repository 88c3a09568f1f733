package app.solbelia

import androidx.compose.runtime.Composable
import app.search2.SearchComponents

/** The custom search bar feature: the search pill. */
object HomeSearchWidget {
    @Composable
    fun showSearchWidget() {
        SearchComponents.SearchButton(isUpdating = false)
    }
}
