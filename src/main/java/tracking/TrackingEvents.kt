/*
 * Builds the TrackingEvent values the app logs. A few are single shared instances with no source
 * or params. Most are singleton function objects whose invoke fixes the name, event type, log
 * level and activity level, and takes the source and params from the caller. Related events sit in
 * nested objects for GIF and sticker, news feed and native ad tracking. The native ad group also
 * builds its own params and sends events through Tracking.trackEvent. No state is kept between
 * calls.
 */
package tracking

/**
 * Events are either fixed TrackingEvent values or function objects. The properties alias the
 * objects so callers invoke them like lambdas, e.g. TrackingEvents.inboxShown(source, params).
 */
object TrackingEvents {
    /**
     * Each alias points at the same singleton object, so defaultToolTipClicked(source) and
     * DefaultToolTipClicked(source) run the same invoke.
     */
    val defaultToolTipClicked = DefaultToolTipClicked
    val rightSwipeShown = RightSwipeShown
    /**
     * One instance is created when TrackingEvents is first used and handed to every caller. It
     * always has a null source and null params, and it cannot carry per-call data.
     */
    val rightSwipeHidden = TrackingEvent(
            eventName = "right_swipe_hidden",
            eventType = EventType2.Impression,
            eventImportance = LogLevel.Info,
            eventActivityLevel = ActivityLevel.Passive,
            eventSource = null,
            params = null
    )
    val inboxShown = InboxShown

    val slideDownPanelOpen = SlideDownPanelOpen
    /**
     * This is a fixed instance like rightSwipeHidden, while the matching open event is a function
     * object because it takes a source.
     */
    val slideDownPanelClosed = TrackingEvent(
            eventName = "slide_down_panel_closed",
            eventType = EventType2.Impression,
            eventImportance = LogLevel.Info,
            eventActivityLevel = ActivityLevel.Passive,
            eventSource = null,
            params = null
    )
    val homeScreenSearchClicked = HomeScreenSearchClicked
    /**
     * The event is logged as home_screen_widget_permission_box_clicked, so that name, not the
     * property name, is what appears in tracking output.
     */
    val solbeLiaPermissionBoxClicked = TrackingEvent(
            eventName = "home_screen_widget_permission_box_clicked",
            eventType = EventType2.Click,
            eventImportance = LogLevel.Info,
            eventActivityLevel = ActivityLevel.Active,
            eventSource = null,
            params = null
    )
    /**
     * These four have different signatures: defaultLauncherCheck takes only params,
     * appSetDefaultStatus takes params before source, appSetDefault takes only a source, and
     * appSetDefaultStatusChanged takes nothing.
     */
    val defaultLauncherCheck = DefaultLauncherCheck
    val appSetDefaultStatus = AppSetDefaultStatus
    val appSetDefault = AppSetDefault
    val appSetDefaultStatusChanged = AppSetDefaultStatusChanged


    /**
     * Each invoke builds a fresh TrackingEvent, so the source can differ per call. The positional
     * arguments follow the constructor order: name, type, log level, activity level.
     */
    object HomeScreenSearchClicked :
            (String) -> TrackingEvent {
        /**
         * params is always null, so this event carries only the source string.
         */
        override fun invoke(source: String): TrackingEvent {
            return TrackingEvent(
                    "home_screen_search_clicked",
                    EventType2.Click,
                    LogLevel.Info,
                    ActivityLevel.Active,
                    eventSource = source,
                    params = null
            )
        }
    }

    object SlideDownPanelOpen :
            (String?) -> TrackingEvent {
        /**
         * Unlike most invokes here, the source is nullable and passed on unchanged, so
         * slideDownPanelOpen(null) still builds an event with a null source.
         */
        override fun invoke(source: String?): TrackingEvent {
            return TrackingEvent(
                    "slide_down_panel_open",
                    EventType2.Impression,
                    LogLevel.Info,
                    ActivityLevel.Passive,
                    eventSource = source,
                    params = null
            )
        }
    }

    object DefaultToolTipClicked :
            (String) -> TrackingEvent {
        /**
         * This is a Click event at Active level, and the caller's source is the only field that
         * varies.
         */
        override fun invoke(source: String): TrackingEvent {
            return TrackingEvent(
                    "default_tool_tip_clicked",
                    EventType2.Click,
                    LogLevel.Info,
                    ActivityLevel.Active,
                    eventSource = source,
                    params = null
            )
        }
    }

    object RightSwipeShown :
            (String, HashMap<String, String>) -> TrackingEvent {
        /**
         * It requires a HashMap rather than any Map, and it passes the caller's map object itself,
         * with no copy made here.
         */
        override fun invoke(source: String, params: HashMap<String, String>): TrackingEvent {
            return TrackingEvent(
                    "right_swipe_shown",
                    EventType2.Impression,
                    LogLevel.Info,
                    ActivityLevel.Passive,
                    eventSource = source,
                    params = params
            )
        }
    }

    object InboxShown :
            (String, HashMap<String, String>) -> TrackingEvent {
        /**
         * It has the same shape as RightSwipeShown but uses named arguments. For example,
         * inboxShown(source, map) yields an inbox_shown Passive impression carrying that map.
         */
        override fun invoke(source: String, params: HashMap<String, String>): TrackingEvent {
            return TrackingEvent(
                    eventName = "inbox_shown",
                    eventType = EventType2.Impression,
                    eventImportance = LogLevel.Info,
                    eventActivityLevel = ActivityLevel.Passive,
                    eventSource = source,
                    params = params
            )
        }
    }

    object DefaultLauncherCheck :
            (Map<String, String>) -> TrackingEvent {
        /**
         * The source is always null here, so all context must travel in params. Any Map
         * implementation is accepted and passed on as is.
         */
        override fun invoke(params: Map<String, String>): TrackingEvent {
            return TrackingEvent(
                    eventName = "default_launcher_check",
                    eventType = EventType2.Impression,
                    eventImportance = LogLevel.Info,
                    eventActivityLevel = ActivityLevel.Passive,
                    eventSource = null,
                    params = params
            )
        }
    }

    object AppSetDefaultStatus :
            (Map<String, String>, String) -> TrackingEvent {
        /**
         * Params come first and the source second, the reverse of the other two-argument invokes,
         * so positional calls must read appSetDefaultStatus(params, source).
         */
        override fun invoke(params: Map<String, String>, source: String): TrackingEvent {
            return TrackingEvent(
                    eventName = "app_set_default_status",
                    eventType = EventType2.Impression,
                    eventImportance = LogLevel.Info,
                    eventActivityLevel = ActivityLevel.Active,
                    eventSource = source,
                    params = params
            )
        }
    }

    object AppSetDefault :
            (String) -> TrackingEvent {
        /**
         * This is an Active impression with no params, and only the source changes per call.
         */
        override fun invoke(source: String): TrackingEvent {
            return TrackingEvent(
                    eventName = "app_set_default",
                    eventType = EventType2.Impression,
                    eventImportance = LogLevel.Info,
                    eventActivityLevel = ActivityLevel.Active,
                    eventSource = source,
                    params = null
            )
        }
    }

    object AppSetDefaultStatusChanged :
            () -> TrackingEvent {
        /**
         * It takes no arguments but still builds a new TrackingEvent on each call, with a null
         * source and null params.
         */
        override fun invoke(): TrackingEvent {
            return TrackingEvent(
                    eventName = "app_set_default_status_changed",
                    eventType = EventType2.Impression,
                    eventImportance = LogLevel.Info,
                    eventActivityLevel = ActivityLevel.Active,
                    eventSource = null,
                    params = null
            )
        }
    }

    /**
     * Groups three events that each take only a source and always leave params null.
     */
    object GifStickerEvents {
        val gifStickerFullScreenOpened = GifStickerFullScreenOpened
        val gifStickerSearched = GifStickerSearched
        val gifStickerTapped = GifStickerTapped

        object GifStickerFullScreenOpened :
                (String) -> TrackingEvent {
            /**
             * Opening full screen counts as an impression, while searched and tapped below are
             * clicks. All three use Active level.
             */
            override fun invoke(source: String): TrackingEvent {
                return TrackingEvent(
                        eventName = "gif_sticker_full_screen_opened",
                        eventType = EventType2.Impression,
                        eventImportance = LogLevel.Info,
                        eventActivityLevel = ActivityLevel.Active,
                        eventSource = source,
                        params = null
                )
            }
        }

        object GifStickerSearched :
                (String) -> TrackingEvent {
            override fun invoke(source: String): TrackingEvent {
                return TrackingEvent(
                        eventName = "gif_sticker_searched",
                        eventType = EventType2.Click,
                        eventImportance = LogLevel.Info,
                        eventActivityLevel = ActivityLevel.Active,
                        eventSource = source,
                        params = null
                )
            }
        }

        object GifStickerTapped :
                (String) -> TrackingEvent {
            override fun invoke(source: String): TrackingEvent {
                return TrackingEvent(
                        eventName = "gif_sticker_tapped",
                        eventType = EventType2.Click,
                        eventImportance = LogLevel.Info,
                        eventActivityLevel = ActivityLevel.Active,
                        eventSource = source,
                        params = null
                )
            }
        }
    }

    /**
     * Holds one event, reached as TrackingEvents.NewsFeedEvents.newsFeedArticleClicked.
     */
    object NewsFeedEvents {
        val newsFeedArticleClicked = NewsFeedArticleClicked

        /**
         * The parameter is typed Map and is copied into a HashMap, so any map implementation is
         * accepted.
         */
        object NewsFeedArticleClicked :
                (String, Map<String, String>) -> TrackingEvent {
            /**
             * Because the map is copied, changes the caller makes to its own map after this call
             * do not reach the event's params.
             */
            override fun invoke(source: String, params: Map<String, String>): TrackingEvent {
                return TrackingEvent(
                        eventName = "news_feed_article_clicked",
                        eventType = EventType2.Click,
                        eventImportance = LogLevel.Info,
                        eventActivityLevel = ActivityLevel.Active,
                        eventSource = source,
                        params = HashMap(params)
                )
            }
        }
    }


    /**
     * Groups native ad events with two helpers that build params and send events. These helpers
     * are the only code in this file that calls Tracking.trackEvent.
     */
    object YahooNativeAdEvents {

        val extraYahooNativeAdImpression = ExtraYahooNativeAdImpression
        val extraYahooNativeAdClicked = ExtraYahooNativeAdClicked
        val autoCompleteSuggestionImpression = AutoCompleteSuggestionImpression

        /**
         * params is cast to HashMap, so it must be a HashMap at runtime.
         */
        object ExtraYahooNativeAdImpression : (String, Map<String, String>) -> TrackingEvent {
            override fun invoke(source: String, params: Map<String, String>): TrackingEvent {
                return TrackingEvent(
                        eventName = "extra_yahoo_native_ad_impression",
                        eventType = EventType2.Impression,
                        eventImportance = LogLevel.Info,
                        eventActivityLevel = ActivityLevel.Active,
                        eventSource = source,
                        params = params as HashMap<String, String>
                )
            }
        }

        /**
         * It handles params like the impression, including the HashMap cast, but it is a Click
         * event.
         */
        object ExtraYahooNativeAdClicked : (String, Map<String, String>) -> TrackingEvent {
            override fun invoke(source: String, params: Map<String, String>): TrackingEvent {
                return TrackingEvent(
                        eventName = "extra_yahoo_native_ad_clicked",
                        eventType = EventType2.Click,
                        eventImportance = LogLevel.Info,
                        eventActivityLevel = ActivityLevel.Active,
                        eventSource = source,
                        params = params as HashMap<String, String>
                )
            }
        }

        /**
         * This event is a Click at Passive level, while the two ad events above are Active.
         */
        object AutoCompleteSuggestionImpression : (String, Map<String, String>) -> TrackingEvent {
            override fun invoke(source: String, params: Map<String, String>): TrackingEvent {
                return TrackingEvent(
                        eventName = "auto_complete_suggestion_impression",
                        eventType = EventType2.Click,
                        eventImportance = LogLevel.Info,
                        eventActivityLevel = ActivityLevel.Passive,
                        eventSource = source,
                        params = params as HashMap<String, String>
                )
            }
        }

        /**
         * Builds params with two keys: positionIndex as the decimal text of adPosition, and adId
         * as given. For example, adPosition 2 with adId a1 gives positionIndex=2 and adId=a1.
         */
        fun logNativeAdImpression(adPosition: Int, eventSource: String, adId: String) {
            val dataMap = mapOf("positionIndex" to adPosition.toString(),
                    "adId" to adId)
            // The call goes through the alias, so it runs ExtraYahooNativeAdImpression.invoke with
            // the map built above.
            val impressionEvent = extraYahooNativeAdImpression.invoke(eventSource, dataMap)
            Tracking.trackEvent(impressionEvent, false)
        }

        /**
         * It builds the same two keys as logNativeAdImpression, so the impression and click for
         * one ad carry matching positionIndex and adId values.
         */
        fun logNativeAdClick(adPosition: Int, eventSource: String, adId: String) {
            val dataMap = mapOf("positionIndex" to adPosition.toString(),
                    "adId" to adId)
            // Runs ExtraYahooNativeAdClicked.invoke and then sends the event with the same false
            // flag as the impression helper.
            val clickEvent = extraYahooNativeAdClicked.invoke(eventSource, dataMap)
            Tracking.trackEvent(clickEvent, false)
        }
    }
}
