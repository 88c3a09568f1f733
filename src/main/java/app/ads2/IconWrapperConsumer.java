/*
 * Passes each ParseResult, with two stored lists in their stored order, to IconParser.e when kind
 * is 0 or to WrapperParser.g for any other kind.
 */
package app.ads2;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.IconParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import java.util.List;

public final class IconWrapperConsumer implements NonNullConsumer {

  public final List first;
  public final List second;
  public final int kind;

  /**
   * Kind sits between the two lists in the parameter order, but list and list2 still become first
   * and second.
   */
  public IconWrapperConsumer(List list, int i, List list2) {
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
        IconParser.e(first, second, parseResult);
        break;
      default:
        WrapperParser.g(first, second, parseResult);
        break;
    }
  }
}
