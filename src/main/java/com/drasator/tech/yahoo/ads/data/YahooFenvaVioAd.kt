package com.drasator.tech.yahoo.ads.data

/**
 * The Yahoo part of a suggested search response: its keyword ads.
 */
data class YahooFenvaVioAd(val ads: List<SuggestedKeywordAd>)
