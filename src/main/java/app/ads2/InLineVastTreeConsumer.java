/*
 * Passes each ParseResult, with two stored lists in their stored order, to InLineParser.b when
 * kind is 0 or to VastTreeParser.b for any other kind.
 */
package app.ads2;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VastTreeParser;

import java.util.List;

public final class InLineVastTreeConsumer implements NonNullConsumer {

  public final List first;
  public final List second;
  public final int kind;

  public InLineVastTreeConsumer(List list, int i, List list2) {
    kind = i;
    first = list;
    second = list2;
  }

  @Override
  public final void accept(Object obj) {
    int i = kind;
    // The cast comes before the switch, so a non-ParseResult argument fails for every kind.
    ParseResult parseResult = (ParseResult) obj;
    switch (i) {
      case 0:
        InLineParser.b(first, second, parseResult);
        break;
      default:
        VastTreeParser.b(first, second, parseResult);
        break;
    }
  }

}
