/*
 * Starts the AppkitAds SDK on the IO dispatcher with three endpoints built from the configured
 * ad-brands domain, plus the search-bar partner id and the current base params. The init listener
 * only logs success or the error's name. Each SDK event is copied into a TrackingEvent, with its
 * type, importance and activity level translated by exhaustive when blocks, and is sent through
 * Tracking2.trackEvent.
 */
package com.pelnevan.sms

import analytics.BaseParams
import com.drasator.tech.yahoo.ads.AppkitAds
import com.drasator.tech.yahoo.ads.InitializationListener
import com.drasator.tech.yahoo.ads.domain.model.InitializationError
import com.drasator.tech.yahoo.ads.events.EventActivityLevel
import com.drasator.tech.yahoo.ads.events.EventCallback
import com.drasator.tech.yahoo.ads.events.EventImportance
import com.drasator.tech.yahoo.ads.events.EventType
import com.drasator.tech.yahoo.ads.events.YahooEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import logging.Logger2
import resources.ResourceLoader
import tracking.ActivityLevel
import tracking.EventType2
import tracking.LogLevel
import tracking.Tracking2
import tracking.TrackingEvent

internal class YahooSdkInitJob {

    suspend fun initYahooSdk() {
        // withContext suspends the caller until the optional wait and the initialize call have
        // returned.
        withContext(Dispatchers.IO) {

            // If either key is missing/empty, wait for a fixed 2 seconds before proceeding.
            if (BaseParams.baseParamsMap()["userclass"].isNullOrEmpty()
                || BaseParams.baseParamsMap()["uuid"].isNullOrEmpty()
            ) {
                // This is a single wait with no recheck, and initialize then runs with whatever
                // the map holds. Delay suspends rather than blocking the IO thread.
                delay(2000L)
            }

            // baseParamsMap() is read afresh for this call, so a userclass or uuid set during the
            // wait is passed along; the three URLs differ only in their subdomain.
            AppkitAds.initialize(
                "https://ads." + ResourceLoader.getString(R.string.config_adBrandsDomain) + "/",
                "https://fenvavio." + ResourceLoader.getString(R.string.config_adBrandsDomain) + "/",
                "https://search." + ResourceLoader.getString(R.string.config_adBrandsDomain) + "/",
                ResourceLoader.getString(R.string.config_searchBarPartnerId),
                BaseParams.baseParamsMap(),
                object : InitializationListener {
                    override fun onInitializationComplete() {
                        Logger2.writer.info("Initialized yahoo sdk successfully" )
                    }

                    override fun onInitializationFailed(error: InitializationError) {
                        // Failures are logged at info level with just the error name, and
                        // initialization is not retried here.
                        Logger2.writer.info(error.name)
                    }

                },
                object : EventCallback {
                    override fun onEventLogged(event: YahooEvent) {
                        Logger2.writer.info("Event logged :: $event")
                        // The when blocks have no else branch, so a new constant in any of the
                        // SDK's enums must be mapped before this compiles.
                        val trackingEvent =
                            TrackingEvent(
                                event.eventName,
                                when (event.eventType) {
                                    EventType.Impression -> EventType2.Impression
                                    EventType.Click -> EventType2.Click
                                    EventType.Search -> EventType2.Search
                                    EventType.Error -> EventType2.Error
                                    EventType.Push -> EventType2.Push
                                    EventType.Crash -> EventType2.Crash
                                    EventType.System -> EventType2.System
                                },
                                when (event.eventImportance) {
                                    EventImportance.Info -> LogLevel.Info
                                    EventImportance.Trace -> LogLevel.Trace
                                    EventImportance.Debug -> LogLevel.Debug
                                    EventImportance.Warn -> LogLevel.Warn
                                    EventImportance.Error -> LogLevel.Error
                                    EventImportance.Fatal -> LogLevel.Fatal
                                },
                                when (event.eventActivityLevel) {
                                    EventActivityLevel.Passive -> ActivityLevel.Passive
                                    EventActivityLevel.Active -> ActivityLevel.Active
                                    EventActivityLevel.Unknown -> ActivityLevel.Unknown
                                },
                                event.eventSource,
                                event.params,
                            )

                        // Every logged SDK event is forwarded, Error and Crash types included;
                        // nothing is filtered here.
                        Tracking2.trackEvent(trackingEvent, false)
                    }
                })
        }
    }

}
