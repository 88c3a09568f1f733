package tracking

/**
 * Provides ad placement IDs, grouped by the event source where an ad
 * is shown and by the ad format.
 */
object AdPlacements {
    /**
     * Returns the ad placement ID for the given event source and ad format.
     *
     * @param eventSource where the ad was shown
     * @param adFormat which ad format is being showed
     * @return the matching placement ID, or null if there is none
     */
    fun placementIdFor(eventSource: EventSource, adFormat: AdFormat): String? {
        // Any source without its own case falls to the final else and returns null, whatever the
        // format.
        when (eventSource) {
            EventSource.INBOX -> {
                when (adFormat) {
                    // The inbox maps only native and interstitial. Keyword block, suggested search
                    // and YHS return null.
                    AdFormat.NATIVE -> return InboxAdPlacement.NATIVE.placementId
                    AdFormat.INTERSTITIAL -> return InboxAdPlacement.INTERSTITIAL.placementId
                    else -> return null
                }
            }
            EventSource.SLIDE_DOWN_PANEL -> {
                // This when has no else. Adding an AdFormat entry will not compile until this
                // branch and the home-search branch both map it.
                return when (adFormat) {
                    AdFormat.NATIVE -> SlideDownAdPlacement.NATIVE.placementId
                    AdFormat.INTERSTITIAL -> SlideDownAdPlacement.INTERSTITIAL.placementId
                    AdFormat.KEYWORD_BLOCK -> SlideDownAdPlacement.KEYWORD_BLOCK.placementId
                    AdFormat.SUGGESTED_SEARCH -> SlideDownAdPlacement.SUGGESTED_SEARCH.placementId
                    AdFormat.YHS -> SlideDownAdPlacement.YHS.placementId
                }
            }
            EventSource.HOME_SCREEN_SEARCH -> {
                return when (adFormat) {
                    AdFormat.NATIVE -> HomeSearchAdPlacement.NATIVE.placementId
                    AdFormat.INTERSTITIAL -> HomeSearchAdPlacement.INTERSTITIAL.placementId
                    AdFormat.KEYWORD_BLOCK -> HomeSearchAdPlacement.KEYWORD_BLOCK.placementId
                    AdFormat.SUGGESTED_SEARCH -> HomeSearchAdPlacement.SUGGESTED_SEARCH.placementId
                    AdFormat.YHS -> HomeSearchAdPlacement.YHS.placementId
                }
            }
            // The suite widget and the browser carry only YHS placements. Every other format
            // returns null for them.
            EventSource.SUITE_WIDGET -> {
                when (adFormat) {
                    AdFormat.YHS -> return SuiteWidgetAdPlacement.YHS.placementId
                    else -> return null
                }
            }
            EventSource.BROWSER -> {
                when (adFormat) {
                    AdFormat.YHS -> return BrowserAdPlacement.YHS.placementId
                    else -> return null
                }
            }
            else -> return null
        }
    }

    /**
     * Ad formats that placement IDs are provided for.
     */
    enum class AdFormat {
        /**
         * A new entry needs cases in the two exhaustive branches of placementIdFor, or compilation
         * fails.
         */
        NATIVE,
        KEYWORD_BLOCK,
        SUGGESTED_SEARCH,
        INTERSTITIAL,
        YHS
    }

    /**
     * Placement IDs for ads in the suite widget.
     */
    enum class SuiteWidgetAdPlacement(val placementId: String = "") {
        YHS("10742")
    }

    /**
     * Placement IDs for ads in the inbox.
     */
    enum class InboxAdPlacement(val placementId: String = "") {
        NATIVE("10660"),
        INTERSTITIAL("10671")
    }

    /**
     * Placement IDs for ads in the browser.
     */
    enum class BrowserAdPlacement(val placementId: String = "") {
        YHS("10795")
    }


    /**
     * Placement IDs for ads in the home screen search.
     */
    enum class HomeSearchAdPlacement(val placementId: String = "") {
        NATIVE("10663"),
        KEYWORD_BLOCK("10664"),
        SUGGESTED_SEARCH("10665"),
        INTERSTITIAL("10672"),
        YHS("10669")
    }

    /**
     * Placement IDs for ads in the slide-down panel.
     */
    enum class SlideDownAdPlacement(val placementId: String = "") {
        NATIVE("10666"),
        KEYWORD_BLOCK("10667"),
        SUGGESTED_SEARCH("10668"),
        INTERSTITIAL("10673"),
        YHS("10670")
    }
}
