package app.drawer

import app.hotseat.HotseatDataSource

/**
 * Carries the ad unit that SuggestionProducer passes to FenvaVioLoader.load.
 */
class SuggestionRequest(
    val adUnit: String,
    dataSource: HotseatDataSource
)
