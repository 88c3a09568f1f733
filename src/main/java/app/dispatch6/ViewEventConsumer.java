/*
 * Consumer with five actions chosen by mode: an unmute notice to an event listener, hiding a
 * player view's progress indicator, calling clear on field g, calling reload on an object reached
 * through fields b and e, or, for any mode above 3, reporting a prompt-dialog ad violation.
 */
package app.dispatch6;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

public final class ViewEventConsumer implements Consumer {
    public final int mode;
    public ViewEventConsumer(int mode) { this.mode = mode; }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0: ((VastVideoPlayer.EventListener) obj).onUnmute(); return;
            case 1: ((VastVideoAdPlayerView) obj).showProgressIndicator(false); return;
            case 2: ((com.smaato.sdk.video.vast.vastplayer.b_2) obj).g.clear(); return;
            case 3: Objects.requireNonNull(((com.smaato.sdk.core.browser.a_2) obj).b.e).reload(); return;
            default: ((RichMediaWebView.Callback) obj).onAdViolation("JS_PROMPT_DIALOG", ""); return;
        }
    }
}
