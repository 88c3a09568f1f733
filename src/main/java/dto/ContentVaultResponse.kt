package dto

import app.news.NewsItem

/** A page of content-vault articles. */
data class ContentVaultResponse(val items: List<NewsItem>?)
