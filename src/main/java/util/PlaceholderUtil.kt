package util

/** Holds the browser's Home-button handler; BrowserScreen.browseUrl sets it (HomeClickHandler). */
object PlaceholderUtil {
    var clickHandler: (() -> Unit)? = null
}
