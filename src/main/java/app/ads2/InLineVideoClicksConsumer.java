/*
 * Passes each ParseResult, with two stored lists in their stored order, to InLineParser.e when
 * kind is 0 or to VideoClicksParser.c for any other kind.
 */
package app.ads2;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VideoClicksParser;

import java.util.List;

public final class InLineVideoClicksConsumer implements NonNullConsumer {

  public final List first;
  public final List second;
  public final int kind;

  /**
   * Kind sits between the lists in the parameter order, while the fields keep list as first and
   * list2 as second.
   */
  public InLineVideoClicksConsumer(List list, int i, List list2) {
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
        InLineParser.e(first, second, parseResult);
        break;
      default:
        VideoClicksParser.c(first, second, parseResult);
        break;
    }
  }

}
