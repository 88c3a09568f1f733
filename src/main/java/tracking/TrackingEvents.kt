package tracking

/**
 * Events are either fixed AnalyticsEvent values or function objects. The properties alias the
 * objects so callers invoke them like lambdas, e.g. TrackingEvents.inboxShown(source, params).
 */
object TrackingEvents {
    val defaultToolTipClicked = DefaultToolTipClicked
    val rightSwipeShown = RightSwipeShown
    /**
     * Constant event with no source or data. It is built once, and every caller shares this single
     * instance.
     */
    val rightSwipeHidden = AnalyticsEvent(
            eventName = "right_swipe_hidden",
            eventType = EventType.Impression,
            logLevel = LogLevel.Info,
            activityLevel = ActivityLevel.Passive,
            eventSource = null,
            dataMap = null
    )
    val inboxShown = InboxShown

    val slideDownPanelOpen = SlideDownPanelOpen
    val slideDownPanelClosed = AnalyticsEvent(
            eventName = "slide_down_panel_closed",
            eventType = EventType.Impression,
            logLevel = LogLevel.Info,
            activityLevel = ActivityLevel.Passive,
            eventSource = null,
            dataMap = null
    )
    val homeScreenSearchClicked = HomeScreenSearchClicked
    /**
     * Shared constant like rightSwipeHidden, but logged as a Click with Active activity level.
     */
    val solbeLiaPermissionBoxClicked = AnalyticsEvent(
            eventName = "home_screen_widget_permission_box_clicked",
            eventType = EventType.Click,
            logLevel = LogLevel.Info,
            activityLevel = ActivityLevel.Active,
            eventSource = null,
            dataMap = null
    )
    /**
     * These aliases point at the objects below and do not call them. Each use site supplies its
     * own arguments, or none in appSetDefaultStatusChanged's case.
     */
    val defaultLauncherCheck = DefaultLauncherCheck
    val appSetDefaultStatus = AppSetDefaultStatus
    val appSetDefault = AppSetDefault
    val appSetDefaultStatusChanged = AppSetDefaultStatusChanged


    /**
     * Each invoke builds a fresh AnalyticsEvent, so the source can differ per call. The positional
     * arguments follow the constructor order: name, type, log level, activity level.
     */
    object HomeScreenSearchClicked :
            (String) -> AnalyticsEvent {
        override fun invoke(source: String): AnalyticsEvent {
            return AnalyticsEvent(
                    "home_screen_search_clicked",
                    EventType.Click,
                    LogLevel.Info,
                    ActivityLevel.Active,
                    eventSource = source,
                    dataMap = null
            )
        }
    }

    object SlideDownPanelOpen :
            (String) -> AnalyticsEvent {
        override fun invoke(source: String): AnalyticsEvent {
            return AnalyticsEvent(
                    "slide_down_panel_open",
                    EventType.Impression,
                    LogLevel.Info,
                    ActivityLevel.Passive,
                    eventSource = source,
                    dataMap = null
            )
        }
    }

    object DefaultToolTipClicked :
            (String) -> AnalyticsEvent {
        override fun invoke(source: String): AnalyticsEvent {
            return AnalyticsEvent(
                    "default_tool_tip_clicked",
                    EventType.Click,
                    LogLevel.Info,
                    ActivityLevel.Active,
                    eventSource = source,
                    dataMap = null
            )
        }
    }

    /**
     * Unlike the constant rightSwipeHidden, the shown event carries caller-supplied params as its
     * dataMap.
     */
    object RightSwipeShown :
            (String, HashMap<String, String>) -> AnalyticsEvent {
        override fun invoke(source: String, params: HashMap<String, String>): AnalyticsEvent {
            return AnalyticsEvent(
                    "right_swipe_shown",
                    EventType.Impression,
                    LogLevel.Info,
                    ActivityLevel.Passive,
                    eventSource = source,
                    dataMap = params
            )
        }
    }

    object InboxShown :
            (String, HashMap<String, String>) -> AnalyticsEvent {
        override fun invoke(source: String, params: HashMap<String, String>): AnalyticsEvent {
            return AnalyticsEvent(
                    eventName = "inbox_shown",
                    eventType = EventType.Impression,
                    logLevel = LogLevel.Info,
                    activityLevel = ActivityLevel.Passive,
                    eventSource = source,
                    dataMap = params
            )
        }
    }

    object DefaultLauncherCheck :
            (HashMap<String, String>) -> AnalyticsEvent {
        override fun invoke(params: HashMap<String, String>): AnalyticsEvent {
            return AnalyticsEvent(
                    eventName = "default_launcher_check",
                    eventType = EventType.Impression,
                    logLevel = LogLevel.Info,
                    activityLevel = ActivityLevel.Passive,
                    eventSource = null,
                    dataMap = params
            )
        }
    }

    /**
     * The map comes first and the source second, the reverse of the other two-argument events.
     * Swapping them at a call site will not compile because the types differ.
     */
    object AppSetDefaultStatus :
            (HashMap<String, String>, String) -> AnalyticsEvent {
        override fun invoke(params: HashMap<String, String>, source: String): AnalyticsEvent {
            return AnalyticsEvent(
                    eventName = "app_set_default_status",
                    eventType = EventType.Impression,
                    logLevel = LogLevel.Info,
                    activityLevel = ActivityLevel.Active,
                    eventSource = source,
                    dataMap = params
            )
        }
    }

    /**
     * Logged as an Impression although it takes only a source and no data map.
     */
    object AppSetDefault :
            (String) -> AnalyticsEvent {
        override fun invoke(source: String): AnalyticsEvent {
            return AnalyticsEvent(
                    eventName = "app_set_default",
                    eventType = EventType.Impression,
                    logLevel = LogLevel.Info,
                    activityLevel = ActivityLevel.Active,
                    eventSource = source,
                    dataMap = null
            )
        }
    }

    /**
     * Takes no arguments, so it is called as appSetDefaultStatusChanged(). The event has neither a
     * source nor a data map.
     */
    object AppSetDefaultStatusChanged :
            () -> AnalyticsEvent {
        override fun invoke(): AnalyticsEvent {
            return AnalyticsEvent(
                    eventName = "app_set_default_status_changed",
                    eventType = EventType.Impression,
                    logLevel = LogLevel.Info,
                    activityLevel = ActivityLevel.Active,
                    eventSource = null,
                    dataMap = null
            )
        }
    }

    /**
     * Nested group, so its events are reached as TrackingEvents.GifStickerEvents.gifStickerTapped
     * and so on.
     */
    object GifStickerEvents {
        val gifStickerFullScreenOpened = GifStickerFullScreenOpened
        val gifStickerSearched = GifStickerSearched
        val gifStickerTapped = GifStickerTapped

        object GifStickerFullScreenOpened :
                (String) -> AnalyticsEvent {
            override fun invoke(source: String): AnalyticsEvent {
                return AnalyticsEvent(
                        eventName = "gif_sticker_full_screen_opened",
                        eventType = EventType.Impression,
                        logLevel = LogLevel.Info,
                        activityLevel = ActivityLevel.Active,
                        eventSource = source,
                        dataMap = null
                )
            }
        }

        object GifStickerSearched :
                (String) -> AnalyticsEvent {
            override fun invoke(source: String): AnalyticsEvent {
                return AnalyticsEvent(
                        eventName = "gif_sticker_searched",
                        eventType = EventType.Click,
                        logLevel = LogLevel.Info,
                        activityLevel = ActivityLevel.Active,
                        eventSource = source,
                        dataMap = null
                )
            }
        }

        object GifStickerTapped :
                (String) -> AnalyticsEvent {
            override fun invoke(source: String): AnalyticsEvent {
                return AnalyticsEvent(
                        eventName = "gif_sticker_tapped",
                        eventType = EventType.Click,
                        logLevel = LogLevel.Info,
                        activityLevel = ActivityLevel.Active,
                        eventSource = source,
                        dataMap = null
                )
            }
        }
    }

    object NewsFeedEvents {
        val newsFeedArticleClicked = NewsFeedArticleClicked

        /**
         * The parameter is typed Map but is cast to HashMap. Any map whose runtime class is not a
         * HashMap makes this throw ClassCastException.
         */
        object NewsFeedArticleClicked :
                (String, Map<String, String>) -> AnalyticsEvent {
            override fun invoke(source: String, params: Map<String, String>): AnalyticsEvent {
                return AnalyticsEvent(
                        eventName = "news_feed_article_clicked",
                        eventType = EventType.Click,
                        logLevel = LogLevel.Info,
                        activityLevel = ActivityLevel.Active,
                        eventSource = source,
                        dataMap = params as HashMap<String, String>
                )
            }
        }
    }


    object YahooNativeAdEvents {

        val extraYahooNativeAdImpression = ExtraYahooNativeAdImpression
        val extraYahooNativeAdClicked = ExtraYahooNativeAdClicked
        val autoCompleteSuggestionImpression = AutoCompleteSuggestionImpression

        /**
         * Same cast rule as NewsFeedArticleClicked: params must be a HashMap at runtime.
         */
        object ExtraYahooNativeAdImpression : (String, Map<String, String>) -> AnalyticsEvent {
            override fun invoke(source: String, params: Map<String, String>): AnalyticsEvent {
                return AnalyticsEvent(
                        eventName = "extra_yahoo_native_ad_impression",
                        eventType = EventType.Impression,
                        logLevel = LogLevel.Info,
                        activityLevel = ActivityLevel.Active,
                        eventSource = source,
                        dataMap = params as HashMap<String, String>
                )
            }
        }

        object ExtraYahooNativeAdClicked : (String, Map<String, String>) -> AnalyticsEvent {
            override fun invoke(source: String, params: Map<String, String>): AnalyticsEvent {
                return AnalyticsEvent(
                        eventName = "extra_yahoo_native_ad_clicked",
                        eventType = EventType.Click,
                        logLevel = LogLevel.Info,
                        activityLevel = ActivityLevel.Active,
                        eventSource = source,
                        dataMap = params as HashMap<String, String>
                )
            }
        }

        /**
         * Logged as a Click with Passive activity level, the only event here with that pairing.
         * Its params go through the same HashMap cast.
         */
        object AutoCompleteSuggestionImpression : (String, Map<String, String>) -> AnalyticsEvent {
            override fun invoke(source: String, params: Map<String, String>): AnalyticsEvent {
                return AnalyticsEvent(
                        eventName = "auto_complete_suggestion_impression",
                        eventType = EventType.Click,
                        logLevel = LogLevel.Info,
                        activityLevel = ActivityLevel.Passive,
                        eventSource = source,
                        dataMap = params as HashMap<String, String>
                )
            }
        }

        /**
         * Builds the data map from the position and the ad ID. For example, position 3 and ID "a1"
         * give {positionIndex="3", adId="a1"}. mapOf with two pairs returns a LinkedHashMap, a
         * HashMap subclass, so the cast in ExtraYahooNativeAdImpression succeeds.
         */
        fun logNativeAdImpression(adPosition: Int, eventSource: String, adId: String) {
            val dataMap = mapOf("positionIndex" to adPosition.toString(),
                    "adId" to adId)
            val impressionEvent = extraYahooNativeAdImpression.invoke(eventSource, dataMap)
            Tracking.trackEvent(impressionEvent, false)
        }

        /**
         * Same map shape as logNativeAdImpression, but it is sent through the click event instead.
         */
        fun logNativeAdClick(adPosition: Int, eventSource: String, adId: String) {
            val dataMap = mapOf("positionIndex" to adPosition.toString(),
                    "adId" to adId)
            val clickEvent = extraYahooNativeAdClicked.invoke(eventSource, dataMap)
            Tracking.trackEvent(clickEvent, false)
        }
    }
}
