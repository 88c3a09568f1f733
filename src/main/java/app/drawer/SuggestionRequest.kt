package app.drawer

import app.hotseat.HotseatDataSource
import app.ui.badge.ShapeInfo

/**
 * Carries the ad unit that SuggestionProducer passes to FenvaVioLoader.load.
 */
class SuggestionRequest(
    val adUnit: ShapeInfo,
    dataSource: HotseatDataSource
)
