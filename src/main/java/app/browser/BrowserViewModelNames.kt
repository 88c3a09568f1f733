package app.browser

// BrowserScreen reads the view model's flows under these names.

/** The address to load, as browseUrl sets it (the flow that SearchSubmitHandler writes). */
val BrowserViewModel.mutableQuery get() = _queryState

/** The address to load, as webContent observes it. */
val BrowserViewModel.query get() = queryState

/** The page address that BrowserWebViewClient writes on each page start, shown in the bar. */
val BrowserViewModel.urlBar get() = urlBarState
