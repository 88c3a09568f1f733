/*
 * Adapts two captured objects to three callback interfaces, with each method passing first and
 * second along with its own argument to a static helper. accept and get pick their helper from
 * type, while invoke ignores type. Because first and second are untyped, the creator must store
 * objects that match the branch that will run, or the casts fail when it is called.
 */
package app.ads2;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.VideoClicks;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VideoClicksParser;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import io.bidmachine.NetworkAdUnit;
import io.bidmachine.ads.networks.gam.GAMLoader;
import io.bidmachine.ads.networks.gam.InternalGAMAd;
import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.media3.common.MediaMetadata;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.List;

public final class ClicksResultConsumer implements NonNullConsumer, ListenerSet.Event, LazyValue {
    // Selects the action performed by accept and get.
    public final int type;
    public final Object first;
    public final Object second;

    public ClicksResultConsumer(int type, Object first, Object second) {
        super();
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object value) {
        // Type 0 routes the parse result to VideoClicksParser.b; every other type, including 2,
        // goes to WrapperParser.b with a Wrapper.Builder in first.
        switch(this.type) {
            case 0: {
                VideoClicksParser.b(((VideoClicks.Builder)this.first), ((List)this.second), ((ParseResult)value));
                return;
            }
        }

        WrapperParser.b(((Wrapper.Builder)this.first), ((List)this.second), ((ParseResult)value));
    }

    @Override
    public final Object get() {
        // Only type 2 reaches GAMLoader.e; any other type, including 0, builds its value through
        // InternalAd.d, so first must then be an InternalAd.
        switch(this.type) {
            case 2: {
                return GAMLoader.e(((NetworkAdUnit)this.first), ((InternalGAMAd)this.second));
            }
        }

        return InternalAd.d(((InternalAd)this.first), ((Waterfall.Result.EstimatedPrice)this.second));
    }

    @Override
    public final void invoke(Object listener) {
        DefaultAnalyticsCollector.j0(((AnalyticsListener.EventTime)this.first), ((MediaMetadata)this.second), ((AnalyticsListener)listener));
    }
}
