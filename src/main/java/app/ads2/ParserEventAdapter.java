/*
 * Serves two callbacks from one stored target and payload, and in each of them kind chooses the
 * helper. accept sends the ParseResult to CompanionParser.j for kind 0 and to VerificationParser.f
 * otherwise. invoke calls DefaultAnalyticsCollector.a for kind 2 and DefaultAnalyticsCollector.w
 * otherwise. Because the two switches test different values, one kind selects a branch in both
 * methods: kind 0 means the Companion path in accept and the String path in invoke.
 */
package app.ads2;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.Verification;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VerificationParser;

import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.media3.exoplayer.audio.AudioSink;

import java.util.List;

public final class ParserEventAdapter implements NonNullConsumer, ListenerSet.Event {

  public final Object target;
  public final Object payload;
  public final int kind;

  public ParserEventAdapter(int i, Object target, Object payload) {
    kind = i;
    this.target = target;
    this.payload = payload;
  }

  @Override
  public void accept(Object parseResult) {
    int i = kind;
    ParseResult result = (ParseResult) parseResult;
    switch (i) {
      case 0:
        CompanionParser.j((Companion.Builder) target, (List) payload, result);
        break;
      default:
        VerificationParser.f((Verification.Builder) target, (List) payload, result);
        break;
    }
  }

  @Override
  public void invoke(Object listener) {
    int i = kind;
    AnalyticsListener analyticsListener = (AnalyticsListener) listener;
    // Any kind other than 2, including 0 and 1, reads the payload as a String.
    switch (i) {
      case 2:
        DefaultAnalyticsCollector.a(
                (AnalyticsListener.EventTime) target,
                (AudioSink.AudioTrackConfig) payload,
                analyticsListener);
        break;
      default:
        DefaultAnalyticsCollector.w(
                (AnalyticsListener.EventTime) target,
                (String) payload,
                analyticsListener);
        break;
    }
  }
}
