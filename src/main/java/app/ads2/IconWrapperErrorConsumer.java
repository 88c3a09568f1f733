/*
 * Forwards each accepted Exception, with the stored list, to IconParser.d when kind is 0 and to
 * WrapperParser.h otherwise.
 */
package app.ads2;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.parser.IconParser;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import java.util.List;

public final class IconWrapperErrorConsumer implements Consumer {

  public final List list;

  public final int kind;
  public IconWrapperErrorConsumer(List list, int i) {
    kind = i;
    this.list = list;
  }


  @Override
  public final void accept(Object obj) {
    int i = kind;
    // A non-Exception argument fails on this cast whatever the kind.
    Exception exc = (Exception) obj;
    switch (i) {
      case 0:
        IconParser.d(list, exc);
        break;
      default:
        WrapperParser.h(list, exc);
        break;
    }
  }
}
