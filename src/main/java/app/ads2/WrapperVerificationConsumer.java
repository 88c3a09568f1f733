/*
 * Passes each ParseResult to one of three parser helpers chosen by kind: 0 goes to InLineParser.m,
 * 1 to VerificationParser.d, and any other value to WrapperParser.j.
 */
package app.ads2;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VerificationParser;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import java.util.List;

public final class WrapperVerificationConsumer implements NonNullConsumer {

  public final List first;
  public final Object second;
  public final int kind;

  /**
   * Fixes kind at 2 and stores the Wrapper.Builder in second, which is why second is typed Object
   * and why the default branch passes second before first.
   */
  public WrapperVerificationConsumer(Wrapper.Builder builder, List list) {
    kind = 2;
    first = list;
    second = builder;
  }

  public WrapperVerificationConsumer(List list, int i, List list2) {
    kind = i;
    first = list;
    second = list2;
  }

  @Override
  public final void accept(Object obj) {
    int i = kind;
    ParseResult parseResult = (ParseResult) obj;
    switch (i) {
      case 0:
        InLineParser.m(first, (List) second, parseResult);
        break;
      case 1:
        VerificationParser.d(first, (List) second, parseResult);
        break;
      default:
        WrapperParser.j((Wrapper.Builder) second, first, parseResult);
        break;
    }
  }
}
