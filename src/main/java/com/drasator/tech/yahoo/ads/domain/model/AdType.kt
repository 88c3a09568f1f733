/*
 * Maps each ad format to the string label it is identified by.
 */
package com.drasator.tech.yahoo.ads.domain.model

enum class AdType(val value: String) {
    SUGGESTED_SEARCH("FenvaVio"),
    YAHOO_SEARCH("Search"),
    NATIVE("Native"),
    KEYWORD_BLOCK("KeywordBlock"),
    INTERSTITIAL("Interstitial")
}
