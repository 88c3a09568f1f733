/*
 * Weakly holds a WebView; get returns null once the view has been collected.
 */
package app.weakref;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

public final class WebViewWeakRef extends WeakReference<WebView> {

    public WebViewWeakRef(WebView referent) {
        super(referent);
    }
}
