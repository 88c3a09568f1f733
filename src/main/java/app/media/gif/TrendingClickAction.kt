package app.media.gif

import gif.search.SearchAction

/**
 * Sends the action that hides the GIF tap help tooltip.
 */
class TrendingClickAction(
    val onClick: (SearchAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Sends only HideGifTapHelpTooltip; no search or trending action goes out.
        onClick(SearchAction.HideGifTapHelpTooltip)
    }
}
