/*
 * Holds a kotlinx-serializable list of placement records, each pairing a placement name and id
 * with product id, ad format and ad type strings.
 */
package tech.drasator.utils

import java.util.ArrayList
import kotlinx.serialization.Serializable

@Serializable
data class Placements(
        val placements: ArrayList<PlacementUnit>,
) {
    @Serializable
    data class PlacementUnit(
            val placementName: String,
            val placementId: String,
            val productId: String,
            val adFormat: String,
            val adType: String,
    )

    /**
     * An empty companion object still gives Placements.Companion as a receiver for extension
     * functions.
     */
    companion object
}
