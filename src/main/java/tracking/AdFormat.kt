/*
 * Ad formats that tracking code can tell apart.
 */
package tracking

enum class AdFormat {
    INTERSTITIAL,
    REWARDED,
    NATIVE,
    KEYWORD_BLOCK,
    SUGGESTED_SEARCH,
    YHS
}
