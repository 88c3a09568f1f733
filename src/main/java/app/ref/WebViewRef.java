/*
 * Same weak holding for a WebView, whose get returns null once collected.
 */
package app.ref;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

public final class WebViewRef extends WeakReference<WebView> {
    public WebViewRef(Object o) {
        super(o);
    }
}
