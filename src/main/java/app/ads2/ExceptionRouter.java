/*
 * Consumer that forwards a received Exception together with its stored list. Kind 0 sends them to
 * CompanionParser.g; any other kind sends them to InLineParser.l.
 */
package app.ads2;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.InLineParser;

import java.util.List;

public final class ExceptionRouter implements Consumer {
    public final int kind;
    public final List list;

    /**
     * The list comes first and kind second, the same order used by CompanionCollector and
     * WrapperCollector.
     */
    public ExceptionRouter(List list, int i) {
        this.kind = i;
        this.list = list;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                CompanionParser.g(this.list, (Exception) obj);
                return;
            default:
                InLineParser.l(this.list, (Exception) obj);
                return;
        }
    }
}
