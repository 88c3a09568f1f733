package app.news

/** A news article of the content vault (as the search feed's cards read it). */
data class NewsItem(
    val title: String = "",
    val imageUrl: String? = null,
    val sourceName: String = "",
    val provider: String? = null,
    val url: String? = null,
    val contentId: String? = null
)
