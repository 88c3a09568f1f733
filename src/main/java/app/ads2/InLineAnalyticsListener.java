/*
 * Serves two callbacks from one stored target and payload. accept passes the ParseResult to
 * InLineParser.h whatever the kind, while invoke uses kind to choose both the
 * DefaultAnalyticsCollector helper and the type the payload is cast to.
 */
package app.ads2;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import io.bidmachine.media3.common.Metadata;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.DecoderCounters;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import java.util.List;

public final class InLineAnalyticsListener implements NonNullConsumer, ListenerSet.Event {

  public final Object target;
  public final Object payload;
  public final int kind;

  public InLineAnalyticsListener(int i, Object target, Object payload) {
    kind = i;
    this.target = target;
    this.payload = payload;
  }

  @Override
  public void accept(Object parseResult) {
    ParseResult result = (ParseResult) parseResult;
    InLineParser.h((InLine.Builder) target, (List) payload, result);
  }

  @Override
  public void invoke(Object listener) {
    int i = kind;
    AnalyticsListener analyticsListener = (AnalyticsListener) listener;
    // Kind 1 reads the payload as an Exception and kind 2 as Metadata. Every other value, 0
    // included, takes the DecoderCounters branch, so a kind that doesn't match the payload's type
    // fails at the cast.
    switch (i) {
      case 1:
        DefaultAnalyticsCollector.h((AnalyticsListener.EventTime) target, (Exception) payload,
          analyticsListener);
        break;
      case 2:
        DefaultAnalyticsCollector.R((AnalyticsListener.EventTime) target, (Metadata) payload,
          analyticsListener);
        break;
      default:
        DefaultAnalyticsCollector.b0((AnalyticsListener.EventTime) target, (DecoderCounters) payload,
          analyticsListener);
        break;
    }
  }
}
