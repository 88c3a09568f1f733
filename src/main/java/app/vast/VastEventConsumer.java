/*
 * Holds a variant and two captured values. The variant decides where accept goes, while invoke
 * ignores it. For invoke, the pair is an event time and a command set, given to
 * DefaultAnalyticsCollector.o0 with each listener. For accept, the pair is either a set and a
 * consumer for VastTreeBuilder.a, or an ad builder and a list for AdParser.a.
 */
package app.vast;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.buildlight.VastResult;
import com.smaato.sdk.video.vast.buildlight.VastTreeBuilder;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.parser.AdParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import java.util.HashSet;
import java.util.List;

public final class VastEventConsumer implements NonNullConsumer, ListenerSet.Event {
    // Selects which callback body accept runs.
    public final int variant;
    public final Object first;
    public final Object second;

    public VastEventConsumer(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override // io.bidmachine.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        DefaultAnalyticsCollector.o0((AnalyticsListener.EventTime) this.first, (Player.Commands) this.second, (AnalyticsListener) obj);
    }

    @Override // com.smaato.sdk.video.fi.NonNullConsumer
    public final void accept(Object obj) {
        // Only variant 0 goes to the tree builder; every other value sends the parse result to
        // AdParser.a with the ad builder.
        switch (this.variant) {
            case 0:
                VastTreeBuilder.a((HashSet) this.first, (NonNullConsumer) this.second, (VastResult) obj);
                return;
            default:
                AdParser.a((Ad.Builder) this.first, (List) this.second, (ParseResult) obj);
                return;
        }
    }
}
