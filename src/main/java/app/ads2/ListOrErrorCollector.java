/*
 * Consumer over one list. Kind 0 appends whatever it receives; any other kind passes the list and
 * a received Exception to VastTreeParser.
 */
package app.ads2;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.parser.VastTreeParser;

import java.util.List;

public final class ListOrErrorCollector implements Consumer {
    public final int kind;
    public final List list;

    public ListOrErrorCollector(List list, int i) {
        this.kind = i;
        this.list = list;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // There is no cast here, so objects of any type are appended as given.
                this.list.add(obj);
                return;
            default:
                VastTreeParser.e(this.list, (Exception) obj);
                return;
        }
    }
}
