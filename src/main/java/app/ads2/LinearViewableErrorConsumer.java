/*
 * Forwards each accepted Exception, with the stored list, to LinearParser.h when kind is 0 and to
 * ViewableImpressionParser.b for any other kind.
 */
package app.ads2;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.ViewableImpressionParser;

import java.util.List;

public final class LinearViewableErrorConsumer implements Consumer {

  public final List list;

  public final int kind;
  public LinearViewableErrorConsumer(List list, int i) {
    kind = i;
    this.list = list;
  }

  @Override
  public final void accept(Object obj) {
    int i = kind;
    // The cast precedes the switch, so any non-Exception argument fails regardless of kind.
    Exception exc = (Exception) obj;
    switch (i) {
      case 0:
        LinearParser.h(list, exc);
        break;
      default:
        ViewableImpressionParser.b(list, exc);
        break;
    }
  }

}
