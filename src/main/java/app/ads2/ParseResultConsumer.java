/*
 * Carries two captured objects into four callback interfaces, and each method pairs them with its
 * own argument in a static call. Only accept and invoke look at type; a and get always make the
 * same call. first and second must hold the classes that the running branch expects, since every
 * use casts them.
 */
package app.ads2;

import com.applovin.impl.p0_2;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.AdParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import io.bidmachine.BidMachine;
import io.bidmachine.media3.common.PlaybackParameters;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.DecoderCounters;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.List;

public final class ParseResultConsumer implements p0_2.c, NonNullConsumer, ListenerSet.Event, LazyValue {
    // Selects the action performed by accept and invoke.
    public final int type;
    public final Object first;
    public final Object second;

    public ParseResultConsumer(int type, Object first, Object second) {
        super();
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void a(p0_2.b_2 item) {
        // Passes first as the p0_2 instance and second as the p0_2.c callback, together with the
        // incoming item.
        p0_2.d(((p0_2)this.first), ((p0_2.c)this.second), item);
    }

    @Override
    public final void accept(Object value) {
        // Type 0 fills an Ad.Builder through AdParser.c; every other type fills a Wrapper.Builder
        // through WrapperParser.e.
        switch(this.type) {
            case 0: {
                AdParser.c(((Ad.Builder)this.first), ((List)this.second), ((ParseResult)value));
                return;
            }
        }

        WrapperParser.e(((Wrapper.Builder)this.first), ((List)this.second), ((ParseResult)value));
    }

    @Override
    public final Object get() {
        // Whatever the type, first must be a String and second a List here.
        return BidMachine.c(((String)this.first), ((List)this.second));
    }

    @Override
    public final void invoke(Object listener) {
        // Only type 4 reports playback parameters; any other type treats second as decoder
        // counters and calls n0.
        switch(this.type) {
            case 4: {
                DefaultAnalyticsCollector.D(((AnalyticsListener.EventTime)this.first), ((PlaybackParameters)this.second), ((AnalyticsListener)listener));
                return;
            }
        }

        DefaultAnalyticsCollector.n0(((AnalyticsListener.EventTime)this.first), ((DecoderCounters)this.second), ((AnalyticsListener)listener));
    }
}
