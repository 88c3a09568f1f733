/*
 * Describes a decoded native ad response: one ad unit holding a list of ads, each with image,
 * keyword, impression and click URLs and tracking metadata.
 */
package com.drasator.tech.yahoo.ads.data

import kotlinx.serialization.Serializable

@Serializable
data class NativeAd(
    val Ads: List<Ad>,
    val AdUnitImpressionURL: String?,
    val AdUnitId: String,
) {

    /**
     * A null ImageUrl or tracking metadata object makes decoding fail.
     */
    @Serializable
    data class Ad(
        val AdId: String?,
        val EmailContent: EmailContent?,
        val Keyword: String?,
        val SearchTerm: String?,
        val ImageUrl: String,
        val ImageIcon: String?,
        val ImpressionUrl: String?,
        val ClickUrl: String?,
        val PrimaryTag: String?,
        val PostImpressionTrackingMeta: PostImpressionTrackingMetaDto,
        val PostClickTrackingMeta: PostClickTrackingMetaDto,
    )

}
