/*
 * Forwards an accepted Exception, together with the shared ArrayList, to ExtensionParser.b when
 * kind is 0 or to VastTreeParser.c for any other kind.
 */
package app.ads2;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.parser.ExtensionParser;
import com.smaato.sdk.video.vast.parser.VastTreeParser;

import java.util.ArrayList;

public final class ExtensionErrorConsumer implements Consumer {

  public final ArrayList list;

  public final int kind;
  public ExtensionErrorConsumer(int i, ArrayList arrayList) {
    kind = i;
    list = arrayList;
  }

  @Override
  public final void accept(Object obj) {
    int i = kind;
    // The cast runs before the switch, so a non-Exception argument fails for every kind.
    Exception exc = (Exception) obj;
    switch (i) {
      case 0:
        ExtensionParser.b(list, exc);
        break;
      default:
        VastTreeParser.c(list, exc);
        break;
    }
  }
}
