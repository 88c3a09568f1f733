/*
 * Performs one action on the value passed to accept, chosen by type: it reports a parse error,
 * runs a Runnable, signals a close click or reports that the web view's render process is gone.
 */
package app.ads2;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebViewClient;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.video.vast.parser.MediaFileParser;
import com.smaato.sdk.video.vast.parser.ParseError;

public final class RunnableConsumer implements Consumer {
    // Selects the action performed by accept.
    public final int type;

    public RunnableConsumer(int type) {
        super();
        this.type = type;
    }

    @Override
    public final void accept(Object value) {
        // Types 0 to 2 each return early; any other type, such as 3 or 9, treats the value as a
        // WebViewClientCallback. Each branch casts the value, so it must match the type chosen at
        // construction.
        switch(this.type) {
            case 0: {
                MediaFileParser.e(((ParseError)value));
                return;
            }
            case 1: {
                ((Runnable)value).run();
                return;
            }
            case 2: {
                ((InterstitialAdBaseDelegate)value).onCloseClicked();
                return;
            }
        }

        ((BaseWebViewClient.WebViewClientCallback)value).onRenderProcessGone();
    }
}
