package app.news

/** A news article of the content vault. */
data class NewsItem(
    val title: String?,
    val imageUrl: String?,
    val sourceName: String?
)
