/*
 * Applies one of four fixed actions to the object it receives, chosen by the mode set at
 * construction: a close notice, a skip notice, a browser-closing sequence, or an ad-violation
 * report for a before-unload dialog. Every mode other than 0, 1 and 2 falls to the violation
 * report.
 */
package app.dispatch6;

import com.smaato.sdk.core.browser.BrowserModel;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;

public final class CloseEventConsumer implements Consumer {
    public final int mode;
    public CloseEventConsumer(int mode) { this.mode = mode; }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0: ((VastVideoPlayer.EventListener) obj).onClose(); return;
            case 1: ((com.smaato.sdk.video.vast.vastplayer.b_2.a_2) obj).onVideoSkipped(); return;
            // Nothing happens while field f is null. A null URL is logged as an error and then
            // ends the call, so closeBrowser runs only after a URL has been handed to
            // handleUrlOnBackGround.
            case 2:
                com.smaato.sdk.core.browser.a_2 browser = (com.smaato.sdk.core.browser.a_2) obj;
                if (browser.f != null) {
                    BrowserModel browserModel = browser.b;
                    if (browserModel.g == null) {
                        browserModel.a.error(LogDomain.BROWSER, "Internal error: loadUrl() was not called", new Object[0]);
                    }
                    String url = browserModel.g;
                    if (url != null) {
                        browser.d.handleUrlOnBackGround(url, null, null);
                        browser.f.closeBrowser();
                        return;
                    }
                    return;
                }
                return;
            default: ((RichMediaWebView.Callback) obj).onAdViolation("JS_ON_BEFORE_UNLOAD_DIALOG", ""); return;
        }
    }
}
