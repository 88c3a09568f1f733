/*
 * Bundles several callback shapes behind one class: a NonNullConsumer for VAST parse results, a
 * LazyValue, a ListenerSet event for analytics listeners, and a guarded task that reads pending
 * uploads. The interface method that gets called decides the family, and kind picks the branch
 * within it. accept names kinds 0 and 1, get names 3 and 4, and invoke names 6; every other value
 * reaches that method's default branch. Each branch casts first and second to the types it needs,
 * so kind must be paired with matching objects.
 */
package app.ads2;

import app.sync.SyncGuard;
import app.transport.Destination;
import app.upload.UploadWorker;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Extension;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.parser.ArrayXmlClassParser;
import com.smaato.sdk.video.vast.parser.ExtensionParser;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import io.bidmachine.BidMachineAd;
import io.bidmachine.media3.common.VideoSize;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.media3.exoplayer.audio.AudioSink;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.List;

public final class DispatchingCallback implements NonNullConsumer, LazyValue, ListenerSet.Event, SyncGuard.GuardedTask {
    // selects which of the wrapped callbacks this instance runs
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchingCallback(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * The arguments are stored swapped: obj becomes second and the list becomes first. This
     * matches accept, where first is cast to List in every branch.
     */
    public DispatchingCallback(Object obj, List list, int i) {
        this.kind = i;
        this.second = obj;
        this.first = list;
    }

    @Override // com.smaato.sdk.video.fi.NonNullConsumer
    public void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ArrayXmlClassParser.c((List) this.first, (List) this.second, (ParseResult) obj);
                return;
            case 1:
                ExtensionParser.c((Extension.Builder) this.second, (List) this.first, (ParseResult) obj);
                return;
            default:
                InLineParser.k((InLine.Builder) this.second, (List) this.first, (ParseResult) obj);
                return;
        }
    }

    @Override // app.sync.SyncGuard.GuardedTask
    public Object execute() {
        UploadWorker worker = (UploadWorker) this.first;
        return worker.store.pendingFor((Destination) this.second);
    }

    @Override // io.bidmachine.utils.lazy.LazyValue
    public Object get() {
        // Kind 5, or any value other than 3 and 4, reaches the default branch, which casts first
        // to the gam_dynamic v_2 type and second to String.
        switch (this.kind) {
            case 3:
                return io.bidmachine.f_2.d_2.g((io.bidmachine.f_2.d_2) this.first, (io.bidmachine.f_2) this.second);
            case 4:
                return BidMachineAd.a((BidMachineAd) this.first, (String) this.second);
            default:
                return io.bidmachine.ads.networks.gam_dynamic.v_2.d((io.bidmachine.ads.networks.gam_dynamic.v_2) this.first, (String) this.second);
        }
    }

    @Override // io.bidmachine.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        // Only kind 6 forwards a VideoSize. Every other kind treats second as an AudioTrackConfig,
        // so a mismatched pairing fails at the cast when a listener is invoked.
        switch (this.kind) {
            case 6:
                DefaultAnalyticsCollector.F((AnalyticsListener.EventTime) this.first, (VideoSize) this.second, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.H((AnalyticsListener.EventTime) this.first, (AudioSink.AudioTrackConfig) this.second, (AnalyticsListener) obj);
                return;
        }
    }
}
