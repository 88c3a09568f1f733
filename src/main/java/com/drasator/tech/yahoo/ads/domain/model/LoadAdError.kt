/*
 * Kinds of failure an ad load can report, including an unspecified fallback.
 */
package com.drasator.tech.yahoo.ads.domain.model

enum class LoadAdError {
    INTERNAL_ERROR,
    BAD_REQUEST,
    NETWORK_ERROR,
    NO_INVENTORY,
    CLIENT_ID_MISSING,
    INVALID_AD_ID,
    EMPTY_RESPONSE,
    UNSPECIFIED
}
