/*
 * Holds a list of related-search keywords, each wrapped in its own serializable object.
 */
package com.drasator.tech.yahoo.ads.data

import kotlinx.serialization.Serializable

@Serializable
data class RelatedSearches(
    val relatedSearches: List<Keyword>
) {
    @Serializable
    data class Keyword(
        val keyword: String
    )
}
