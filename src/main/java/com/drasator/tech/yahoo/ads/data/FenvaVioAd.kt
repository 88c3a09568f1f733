/*
 * Pairs one Yahoo suggestion result with one Google suggestion result.
 */
package com.drasator.tech.yahoo.ads.data

data class FenvaVioAd(
    val yahooSuggestions: YahooFenvaVioAd,
    val googleSuggestions: GoogleFenvaVioAd,
)
