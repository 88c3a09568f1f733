package news

/** The name the news card imports for the content vault's article. */
typealias NewsItem = app.news.NewsItem
