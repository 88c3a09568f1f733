package model

/** A sponsored keyword of a keyword block. */
data class Keyword(
    val adId: Int,
    val text: String,
    val impressionUrl: String
)
