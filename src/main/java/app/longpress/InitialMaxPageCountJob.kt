/*
 * Watches the database for the highest occupied page and writes an adjusted page limit into the
 * view model each time it changes. execute merges two database flows and passes each result to a
 * private collector, which sets the view model's state.
 */
package app.longpress

import logging.Logger2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Reads the highest used page of apps and widgets from the database and
 * keeps the pager's max page count two pages above it.
 */
internal class InitialMaxPageCountJob(private val viewModel: PagerViewModel) {
    private class MaxPageCountCollector(
        private val viewModel: PagerViewModel,
    ) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            // This adds two pages of headroom: a highest page of 3 gives a limit of 5.
            val newMax = value + 2
            Logger2.log("HomescreenPagerViewModel setMaxPageCount: newMax: $newMax")
            viewModel._maxPageCount.value = newMax
            Logger2.log("HomescreenPagerViewModel maxPageCount: $value")
        }
    }

    suspend fun execute() {
        withContext(Dispatchers.IO) {
            val database = viewModel.repository.database
            // A null value counts as page 0, so when both values are null the limit is 2.
            val appsMaxPage = database.installedAppDao().observeAppIds().map { it ?: 0 }
            val widgetsMaxPage = database.solbeLiaDao().maxPage().map { it ?: 0 }
            // combine emits only after both flows have emitted once, then sends the larger value
            // again whenever either flow changes.
            combine(appsMaxPage, widgetsMaxPage) { apps, widgets -> maxOf(apps, widgets) }
                .collect(MaxPageCountCollector(viewModel))
        }
    }
}
