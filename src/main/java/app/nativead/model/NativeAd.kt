/*
 * Describes one ad as Gson builds it from JSON, matching each field to the key in its
 * @SerializedName. Only adId, clickUrl, emailContent, imageUrl and impressionUrl are public, so
 * outside code sees the private fields only through the generated equals, hashCode and toString.
 * Each of the three nested tracking metas wraps its own Body. NativeAd2 is just another name for
 * this same type.
 */
package app.nativead.model

import com.google.gson.annotations.SerializedName

/**
 * Fields typed Any take whatever Gson makes of the JSON: a number becomes a Double, so a
 * RealtimeCpm of 2 reads back as 2.0, and an object becomes a map. Gson sets fields without
 * Kotlin's null checks, so a key missing from the JSON leaves even a non-null field such as
 * emailContent null.
 */
data class NativeAd(
    @SerializedName("AdId")
    val adId: Int,
    @SerializedName("CategoryRecoCPM")
    private val categoryRecoCPM: Double,
    @SerializedName("CategoryRecoRank")
    private val categoryRecoRank: Int,
    @SerializedName("ClickUrl")
    val clickUrl: String,
    @SerializedName("EmailContent")
    val emailContent: EmailContent,
    @SerializedName("FirstClickEventUrl")
    private val firstClickEventUrl: Any,
    @SerializedName("HtmlOverrride")
    private val htmlOverrride: Any,
    @SerializedName("ImageIcon")
    private val imageIcon: String,
    @SerializedName("ImageUrl")
    val imageUrl: String,
    @SerializedName("ImpressionUrl")
    val impressionUrl: String,
    @SerializedName("Keyword")
    private val keyword: String,
    @SerializedName("PostClickTrackingMeta")
    private val postClickTrackingMeta: PostClickTrackingMeta,
    @SerializedName("PostImpressionTrackingMeta")
    private val postImpressionTrackingMeta: PostImpressionTrackingMeta,
    @SerializedName("PostTrackingMeta")
    private val postTrackingMeta: PostTrackingMeta,
    @SerializedName("Price")
    private val price: String,
    @SerializedName("PrimaryTag")
    private val primaryTag: String,
    @SerializedName("RealtimeCpm")
    private val realtimeCpm: Any,
    @SerializedName("SearchTerm")
    private val searchTerm: Any,
    @SerializedName("SecondaryClickUrl")
    private val secondaryClickUrl: Any,
    @SerializedName("SecondaryImpressionUrl")
    private val secondaryImpressionUrl: Any,
    @SerializedName("ShowTag")
    private val showTag: Boolean,
    @SerializedName("TagClickUrl")
    private val tagClickUrl: Any,
    @SerializedName("TagImpressionUrl")
    private val tagImpressionUrl: Any,
    @SerializedName("TagToKeywordClickUrl")
    private val tagToKeywordClickUrl: Any,
    @SerializedName("TagToKeywordImpressionUrl")
    private val tagToKeywordImpressionUrl: Any,
    @SerializedName("WaterfallCpmAdStackId")
    private val waterfallCpmAdStackId: Any
)

/** The name the search and inbox ad rows use. */
typealias NativeAd2 = NativeAd
