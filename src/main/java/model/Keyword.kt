package model

/** A sponsored keyword of a keyword block; a tap opens its link. */
data class Keyword(
    val adId: Int,
    val text: String,
    val impressionUrl: String,
    val link: String = ""
) {
    val title: String get() = text
}
