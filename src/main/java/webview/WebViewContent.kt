package webview

import ads.ApplovinInterstitialAdManager
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.compose.rememberNavController
import app.browser.BrowserScreen
import com.pelnevan.sms.core.presentation.activities.WebViewActivity
import navigation.PreviousScreenNavigator
import tracking.EventSource

// WebViewActivity's page: the in-app browser (BrowserScreen.browseUrl) on url.
@Composable
fun WebViewContent(source: EventSource, url: String, context: Context) {
    val activity = context as WebViewActivity
    val leave: PreviousScreenNavigator = remember(activity) { { fromBack, _ -> leaveArticle(activity, fromBack) } }
    BrowserScreen.browseUrl(rememberNavController(), url, leave)
}

// Leaving the browser closes the activity. A back press first shows the back-from-article
// interstitial when the activity set one up (its adUnitId); the activity closes when the ad is
// dismissed or cannot show.
private fun leaveArticle(activity: WebViewActivity, fromBack: Boolean) {
    val adUnitId = activity.adUnitId
    if (fromBack && adUnitId != null) {
        ApplovinInterstitialAdManager.showAd(activity::finish, activity::finish, adUnitId, activity)
    } else {
        activity.finish()
    }
}
