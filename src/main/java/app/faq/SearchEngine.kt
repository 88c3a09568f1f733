/*
 * Selectable engines; value is the label shown and stored in preferences, url a search address.
 */
package app.faq

enum class SearchEngine(val value: String, val url: String) {

    YAHOO("Yahoo","https://search.yahoo.com/search?p="),
    GOOGLE("Google", "https://www.google.com/search?q="),
    DUCKDUCKGO("DuckDuckGo","https://duckduckgo.com/")
}
