/*
 * Runs one of six fixed callbacks on the value passed to accept, chosen by the type set at
 * construction. Each branch casts the value, so its runtime class must match the branch that runs,
 * or a ClassCastException follows. The only state is type, so one instance can serve any number of
 * values.
 */
package app.ads2;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.lifecycle.ProcessLifecycleOwner;
import com.smaato.sdk.core.ub.UbCommonInterface;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.vast.parser.AdParser;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;

public final class AdParserConsumer implements Consumer {
    // Selects the action performed by accept.
    public final int type;

    public AdParserConsumer(int type) {
        super();
        this.type = type;
    }

    @Override
    public final void accept(Object value) {
        // Types 0 to 4 each return after their single call; any other type, such as 5 or -1, falls
        // through to the JS_ALERT_DIALOG violation report with an empty second argument.
        switch(this.type) {
            case 0: {
                AdParser.b(((ParseError)value));
                return;
            }
            case 1: {
                ((VastVideoPlayer.EventListener)value).onVideoImpression();
                return;
            }
            case 2: {
                // Reads b.e from the a_2 value and passes it through Objects.requireNonNull before
                // calling goForward on it.
                Objects.requireNonNull(((com.smaato.sdk.core.browser.a_2)value).b.e)
                        .goForward();
                return;
            }
            case 3: {
                ((ProcessLifecycleOwner.Listener)value).onLastActivityStopped();
                return;
            }
            case 4: {
                UbCommonInterface.b(((DiRegistry)value));
                return;
            }
        }

        ((RichMediaWebView.Callback)value).onAdViolation("JS_ALERT_DIALOG", "");
    }
}
