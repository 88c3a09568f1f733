/*
 * Click handler for annotated links. The privacy and terms URLs each log their own event and open
 * in a web view. Any other key runs onClicked only when the text has a URL annotation at the
 * stored offset.
 */
package app.walkthrough2

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import app.tracking.WebViewLauncher
import tracking.AnalyticsEvents
import tracking.Tracking2

class LinkClickHandler(
    private val privacyUrl: String,
    private val context: Context,
    private val termsUrl: String,
    private val annotatedText: AnnotatedString,
    private val charOffset: Int,
    private val onClicked: () -> Unit
) : (String) -> Unit {
    override fun invoke(annotatedStringKey: String) {
        println(("Clicked URL: $annotatedStringKey"))
        // Keys are matched by string equality in order, so if both URLs are equal only the privacy
        // branch runs.
        when (annotatedStringKey) {
            privacyUrl -> {
                Tracking2.trackEvent(AnalyticsEvents.privacyPolicyClickedFactory("walkthrough"), false)
                WebViewLauncher.openWebView(context, annotatedStringKey)
            }
            termsUrl -> {
                Tracking2.trackEvent(AnalyticsEvents.termsClickedFactory("walkthrough"), false)
                WebViewLauncher.openWebView(context, annotatedStringKey)
            }
            else -> {
                // The lookup uses the offset fixed at construction, not the clicked key; with no
                // annotation there, nothing happens.
                annotatedText.getStringAnnotations("URL", charOffset, charOffset)
                    .firstOrNull()
                    ?.let {
                        onClicked()
                    }
            }
        }
    }
}
