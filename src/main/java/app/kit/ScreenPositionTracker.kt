package app.kit

import app.home.HomePager
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The current and previous pager positions of the launcher and the screens they show.
 */
class ScreenPositionTracker {
    enum class Slot { CURRENT, PREVIOUS }

    var currentPosition: AppKitScreenPosition? = null
    var previousPosition: AppKitScreenPosition? = null
    val currentFlow = MutableStateFlow(ScreenType.UNKNOWN)
    val previousFlow = MutableStateFlow(ScreenType.UNKNOWN)
    val pairFlow = MutableStateFlow(Pair(ScreenType.UNKNOWN, ScreenType.UNKNOWN))

    // Set by the home screen's setup (SetupCoroutine): whether a slide-down panel exists.
    var isInitialized = false
    var isSwipeDownAvailable = false

    /** Where the launcher starts: the home row's page 1. */
    val initialPosition get() = AppKitScreenPosition(1, HomePager.homePageIndex)

    /**
     * Vertical pages follow HomePager.layout (top page = slide-down panel, bottom page = app
     * drawer); on the home row, horizontal page 0 is the right swipe page, 1 is home and the
     * rest are app pages.
     */
    fun computeScreen(slot: Slot): ScreenType {
        val position = (if (slot == Slot.CURRENT) currentPosition else previousPosition) ?: return ScreenType.UNKNOWN
        val layout = HomePager.layout
        return when (position.verticalScreen) {
            layout.topPage.value -> ScreenType.SLIDE_DOWN_PANEL
            layout.bottomPage.value -> ScreenType.APP_DRAWER
            layout.homePage.value -> when (position.horizontalScreen) {
                0 -> ScreenType.RIGHT_SWIPE
                1 -> ScreenType.HOME
                else -> ScreenType.HOME_APPS_PAGES
            }
            else -> ScreenType.UNKNOWN
        }
    }

    // flowName names the flow the type was read from (for the caller's records)
    fun readScreenName(type: ScreenType, flowName: String): String = type.name
}

/** The home screen's setup names the tracker so. */
typealias ScreenPosition2 = ScreenPositionTracker
