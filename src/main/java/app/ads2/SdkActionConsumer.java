/*
 * Runs one of seven actions on the value passed to accept, chosen by type. Several of them
 * register or report through static helpers, one hides a progress indicator, one answers a
 * consumer with true and one copies a link. Any type above 5 or below 0 falls through to
 * VideoModuleInterface.q, so the value must then be a DiRegistry.
 */
package app.ads2;

import android.content.ClipData;

import com.smaato.sdk.core.browser.BrowserModel;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.parser.MediaFileParser;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

public final class SdkActionConsumer implements Consumer {
    // Selects the action performed by accept.
    public final int type;

    public SdkActionConsumer(int type) {
        super();
        this.type = type;
    }

    @Override
    public final void accept(Object value) {
        switch(this.type) {
            case 0: {
                MediaFileParser.b(((ParseError)value));
                return;
            }
            case 1: {
                DiMacros.l(((DiRegistry)value));
                return;
            }
            case 2: {
                DiPlayerLayer.f(((DiRegistry)value));
                return;
            }
            case 3: {
                ((VastVideoAdPlayerView)value).showProgressIndicator(false);
                return;
            }
            case 4: {
                // Takes the model from browser.b and copies its g field through browser.e, then
                // logs a debug message under the browser log domain.
                com.smaato.sdk.core.browser.a_2 browser = (com.smaato.sdk.core.browser.a_2)value;
                BrowserModel model = browser.b;
                if(model.g == null) {
                    model.a.error(LogDomain.BROWSER, "Internal error: " + "loadUrl() was not called");
                }

                // Uses ClipData.newPlainText with a null label; the clip text is g exactly as the
                // model stores it.
                browser.e.setPrimaryClip(ClipData.newPlainText(null, model.g));
                browser.a.debug(LogDomain.BROWSER, "Link copied");
                return;
            }
            // Answers the consumer with Boolean.TRUE, the same as type 5 in SdkConsumer.
            case 5: {
                ((Consumer)value).accept(Boolean.TRUE);
                return;
            }
        }

        VideoModuleInterface.q(((DiRegistry)value));
    }
}
