/*
 * Consumer with three actions chosen by mode: a resume notice to a VastVideoPlayer.EventListener,
 * setting field f of a browser object to null, or, for any mode above 1, passing the received
 * Consumer to a static interstitial helper.
 */
package app.dispatch6;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;

public final class ResumeConsumer implements Consumer {
    public final int mode;

    public ResumeConsumer(int mode) { this.mode = mode; }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0: ((VastVideoPlayer.EventListener) obj).onResumed(); return;
            case 1: ((com.smaato.sdk.core.browser.a_2) obj).f = null; return;
            default: InterstitialAdBaseDelegate.k((Consumer) obj); return;
        }
    }
}
