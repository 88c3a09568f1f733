/*
 * Adapts a stored target and payload to two callbacks. accept sends the ParseResult to
 * InLineParser.f when kind is 0 and to LinearParser.g otherwise. onConsentFormLoadFailure ignores
 * kind and hands the FormError to a_2.b.
 */
package app.ads2;

import com.applovin.impl.privacy.cmp.a_2;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import java.util.List;

public final class InLineLinearConsumer
  implements NonNullConsumer, UserMessagingPlatform.OnConsentFormLoadFailureListener {

  /**
   * Cast to InLine.Builder, Linear.Builder or a_2 depending on the path that runs, so its real
   * type must suit the caller's chosen callback and kind.
   */
  public final Object target;
  public final Object payload;
  public final int kind;

  public InLineLinearConsumer(int i, Object target, Object payload) {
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
        InLineParser.f((InLine.Builder) target, (List) payload, result);
        break;
      default:
        LinearParser.g((Linear.Builder) target, (List) payload, result);
        break;
    }
  }

  @Override
  public void onConsentFormLoadFailure(FormError formError) {
    a_2.b((a_2) target, (a_2.a_3) payload, formError);
  }
}
