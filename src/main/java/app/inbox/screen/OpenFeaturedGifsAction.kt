package app.inbox.screen

import androidx.navigation.NavHostController
import app.navigation.Route
import tracking.Tracking
import tracking.TrackingEvents

/**
 * Menu action: navigate to the GIF page on its GIFS tab and log it.
 */
class OpenFeaturedGifsAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // The page_switch query argument selects the GIFS tab. Navigation runs before the event is
        // tracked.
        navController.navigate(Route.GifScreen.route + "?page_switch=GIFS")
        Tracking.trackEvent(
            TrackingEvents.GifStickerEvents.gifStickerFullScreenOpened("user_menu_FEATURED_GIFS_MENU_ITEM"),
            false
        )
    }
}
