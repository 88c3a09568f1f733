/*
 * Stores a variant number and two untyped values, and routes each interface callback to a static
 * helper. accept switches on variant 0, 1 or any other value, invoke on variant 4 or any other,
 * while get ignores variant. The variant and the types of first and second must fit the callback
 * the instance is used as, or the casts fail with ClassCastException.
 */
package app.util.callback;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.fi.NonNullConsumerUtils;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.parser.CreativeParser;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import io.bidmachine.AdRequest;
import io.bidmachine.media3.common.TrackSelectionParameters;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.media3.exoplayer.source.MediaLoadData;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.List;

/**
 * Callback whose behaviour is picked by {@code variant}; the two stored values are cast per use.
 */
public final class SwitchingCallback implements NonNullConsumer, LazyValue, ListenerSet.Event {

    /**
     * accept and invoke read this number differently: accept gives 0 and 1 their own cases, invoke
     * gives 4 its own, and every other value falls to each switch's default.
     */
    public final int variant;
    public final Object first;
    public final Object second;

    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                // Variant 0 passes both stored consumers and the value to NonNullConsumerUtils.a.
                NonNullConsumerUtils.a((NonNullConsumer) this.first, (NonNullConsumer) this.second, obj);
                return;
            case 1:
                ParseResult parseResult = (ParseResult) obj;
                CreativeParser.c((Creative.Builder) this.first, (List) this.second, parseResult);
                return;
            // Every variant other than 0 and 1 lands here, so the value must be a ParseResult and
            // first a Linear.Builder.
            default:
                ParseResult parseResult2 = (ParseResult) obj;
                LinearParser.f((Linear.Builder) this.first, (List) this.second, parseResult2);
                return;
        }
    }

    @Override
    public final Object get() {
        // Ignores variant and passes the stored request and lazy value to AdRequest.h, returning
        // its result.
        return AdRequest.h((AdRequest) this.first, (LazyValue) this.second);
    }

    @Override
    public final void invoke(Object obj) {
        AnalyticsListener listener = (AnalyticsListener) obj;
        switch (this.variant) {
            case 4:
                DefaultAnalyticsCollector.Q((AnalyticsListener.EventTime) this.first, (MediaLoadData) this.second, listener);
                return;
            // Any variant other than 4 reaches this case, with second cast to
            // TrackSelectionParameters.
            default:
                DefaultAnalyticsCollector.q((AnalyticsListener.EventTime) this.first, (TrackSelectionParameters) this.second, listener);
                return;
        }
    }

    public SwitchingCallback(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }
}
