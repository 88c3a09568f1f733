package app.navigation

import gif.search.SearchAction

/** The GIF view model's event handler (gifViewModel::onEvent) handed to the GIF screens. */
typealias GifEventForwarder = (SearchAction) -> Unit
