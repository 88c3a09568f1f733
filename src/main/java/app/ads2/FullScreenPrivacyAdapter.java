/*
 * Serves four interfaces from one target and payload, each casting both fields to its own types
 * and handing them to a static helper: parse results go to LinearParser.e, track info creation to
 * DefaultTrackSelector.a, executed full-screen listeners to FullScreenAd.n, and analytics
 * listeners to DefaultAnalyticsCollector.p. No kind field chooses among them, so which interface
 * the caller uses has to agree with what the two fields hold.
 */
package app.ads2;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import io.bidmachine.media3.common.TrackGroup;
import io.bidmachine.media3.common.text.CueGroup;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector;
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;
import io.bidmachine.rendering.ad.fullscreen.FullScreenAdListener;
import io.bidmachine.rendering.model.PrivacySheetParams;
import io.bidmachine.util.Executable;

import java.util.List;

public final class FullScreenPrivacyAdapter
  implements NonNullConsumer, ListenerSet.Event, DefaultTrackSelector.TrackInfo.Factory,
  Executable {

  public final Object target;
  public final Object payload;

  public FullScreenPrivacyAdapter(Object target, Object payload) {
    this.target = target;
    this.payload = payload;
  }

  @Override
  public void accept(Object obj) {
    ParseResult parseResult = (ParseResult) obj;
    LinearParser.e((Linear.Builder) target, (List) payload, parseResult);
  }

  @Override
  public List create(int i, TrackGroup trackGroup, int[] iArr) {
    // The int, TrackGroup and int array arguments pass straight through after the two stored
    // fields, and the helper's List is returned as is.
    return DefaultTrackSelector.a((DefaultTrackSelector.Parameters) target, (String) payload, i, trackGroup, iArr);
  }

  @Override
  public void execute(Object listener) {
    FullScreenAdListener fullScreenAdListener = (FullScreenAdListener) listener;
    FullScreenAd.n((FullScreenAd) target, (PrivacySheetParams) payload, fullScreenAdListener);
  }

  @Override
  public void invoke(Object listener) {
    DefaultAnalyticsCollector.p((AnalyticsListener.EventTime) target, (CueGroup) payload,
            (AnalyticsListener) listener);
  }
}
