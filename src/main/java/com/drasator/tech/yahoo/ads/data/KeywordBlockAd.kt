/*
 * Models a keyword block ad unit: its ads, a required unit id and an optional impression URL.
 */
package com.drasator.tech.yahoo.ads.data

data class KeywordBlockAd(
    val Ads: List<Ad>,
    val AdUnitImpressionURL: String?,
    val AdUnitId: String
) {
    /**
     * Only ImageUrl and the two tracking metadata objects are required; every other field is
     * nullable.
     */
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
        val PostClickTrackingMeta: PostClickTrackingMetaDto
    )
}
