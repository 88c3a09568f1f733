/*
 * Routes three callback interfaces to static helpers using the same stored target and payload.
 * accept sends each ParseResult to CreativeParser.d when kind is 0 and to LinearParser.b
 * otherwise. invoke hands an analytics listener, with an event time and audio attributes, to
 * DefaultAnalyticsCollector.z. onConsentFormLoadSuccess passes the loaded form to a_2.f. Only
 * accept reads kind, so an instance is usable only through callbacks whose casts fit its stored
 * objects.
 */
package app.ads2;

import com.applovin.impl.privacy.cmp.a_2;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.parser.CreativeParser;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import io.bidmachine.media3.common.AudioAttributes;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import java.util.List;

public final class ConsentFormLoadAdapter
  implements NonNullConsumer, UserMessagingPlatform.OnConsentFormLoadSuccessListener,
  ListenerSet.Event {

  public final Object target;
  public final Object payload;
  public final int kind;

  public ConsentFormLoadAdapter(int i, Object target, Object payload) {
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
        CreativeParser.d((Creative.Builder) target, (List) payload, result);
        break;
      default:
        LinearParser.b((Linear.Builder) target, (List) payload, result);
        break;
    }
  }

  @Override
  public void invoke(Object listener) {
    DefaultAnalyticsCollector.z((AnalyticsListener.EventTime) target, (AudioAttributes) payload, (AnalyticsListener) listener);
  }

  @Override
  public void onConsentFormLoadSuccess(ConsentForm consentForm) {
    a_2.f((a_2) target, (a_2.a_3) payload, consentForm);
  }
}
