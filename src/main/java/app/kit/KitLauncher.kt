package app.kit

import android.content.Context
import app.tracking.WebViewLauncher
import com.pelnevan.sms.AppConfiguration.Product

/** Starts the app's own web search (the default engine): its results page in the in-app web view. */
object KitLauncher {
    /** [label] names the caller's row; the query goes out tagged with [source], with no placement. */
    fun launchSearch(context: Context, label: String, query: String, source: String) {
        WebViewLauncher.openWebView(context, Product.Search.buildSearchUrl(query, null, source))
    }
}
