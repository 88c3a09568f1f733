/*
 * Opens WebViewActivity from the given context, passing the address string under the "url" extra
 * and setting the intent's flags before starting it.
 */
package app.tracking

import android.content.Context
import android.content.Intent
import com.pelnevan.sms.core.presentation.activities.WebViewActivity

object WebViewLauncher {
    fun openWebView(context: Context, uri: String) {
        val intent = Intent(context, WebViewActivity::class.java).apply {
            flags = 268435456
            putExtra("url", uri)
        }
        context.startActivity(intent)
    }
}
