package app.search.ui

import app.nativead.model.EmailContent
import app.nativead.model.NativeAd2
import app.search.SearchAction

// The names the search feed's sections (news, keyword, native-ad and shortcut rows) use for types
// and actions that stand under other names.

typealias EventSource = tracking.EventSource

/** A news article of the content vault, as the news cards name it. */
typealias NewsContent = app.news.NewsItem

/** Where the feed's cards send their actions (the view model's onEvent). */
typealias SearchEventRelay = (SearchAction) -> Unit
typealias SearchActionHandler = (SearchAction) -> Unit

internal val Logger2: logging.Logger2 get() = logging.Logger2

/** A tap on a news card opens its article. */
class NewsCardClickAction(
    private val onAction: (SearchAction) -> Unit,
    private val content: NewsContent,
    private val source: EventSource,
) : () -> Unit {
    override fun invoke() = onAction(SearchAction.OpenArticle(content.url.orEmpty(), content.contentId.orEmpty(), content.title, source))
}

/** A tap on a native ad card opens the ad. */
class NativeAdClickAction(
    private val onAction: (SearchAction) -> Unit,
    private val nativeAd: NativeAd2,
    private val index: Int,
) : () -> Unit {
    override fun invoke() = onAction(SearchAction.OpenNativeAd(nativeAd, index))
}

/** The native ad card's button opens the ad as the card does. */
class NativeAdButtonClickAction(
    private val onAction: (SearchAction) -> Unit,
    private val nativeAd: NativeAd2,
    private val index: Int,
) : () -> Unit {
    override fun invoke() = onAction(SearchAction.OpenNativeAd(nativeAd, index))
}

fun NativeAd2.getImageUrl(): String = imageUrl
fun NativeAd2.getEmailContent(): EmailContent = emailContent
// The card's three lines: the advertiser, the subject and the body.
fun EmailContent.getTitle(): String = from
fun EmailContent.getSummary(): String = subject
fun EmailContent.getDescription(): String = body
