/*
 * Keeps three captured values and passes them, with the single argument, to a fixed static target
 * for each of its three callback interfaces. Each value is cast to the type that target needs. The
 * interface method that gets called decides which three types the constructor must have received;
 * any other types throw ClassCastException when that method runs.
 */
package app.dispatch6;

import android.app.Activity;

import com.applovin.impl.d2_2;
import com.applovin.mediation.MaxDebuggerWaterfallSegmentsActivity;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Either;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerCreator;

import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.media3.exoplayer.source.LoadEventInfo;
import io.bidmachine.media3.exoplayer.source.MediaLoadData;

public final class CallbackAdapter implements NonNullConsumer, com.applovin.impl.d_2.b_2, ListenerSet.Event {
    public final Object first, second, third;
    public CallbackAdapter(Object first, Object second, Object third) {
        this.first = first; this.second = second; this.third = third;
    }

    @Override
    public void a(Activity activity) {
        com.applovin.impl.o_2.b((com.applovin.impl.m_2) this.first, (d2_2) this.second, (com.applovin.impl.sdk.k_2) this.third, (MaxDebuggerWaterfallSegmentsActivity) activity);
    }

    @Override
    public final void accept(Object obj) {
        // PlayerCreationCallback calls this with an Either that holds either the built presenter
        // or the creation exception.
        VastVideoPlayerCreator.a((VastVideoPlayerCreator) this.first, (Logger) this.second, (NonNullConsumer) this.third, (Either) obj);
    }

    @Override
    public final void invoke(Object obj) {
        DefaultAnalyticsCollector.m0((AnalyticsListener.EventTime) this.first, (LoadEventInfo) this.second, (MediaLoadData) this.third, (AnalyticsListener) obj);
    }
}
