/*
 * Holds one keyword-matched interstitial ad, readable from JSON through kotlinx.serialization and
 * passable between Android components as a Parcelable; only ImageUrl and both tracking metadata
 * objects are non-null.
 */
package com.drasator.tech.yahoo.ads.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class InterstitialKeywordAd(
    val AdId : String?,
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
) : Parcelable
