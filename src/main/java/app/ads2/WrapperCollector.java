/*
 * Consumer over one list that either appends received items or reports an Exception. Kinds 0 and 1
 * append; any other kind passes the list and the Exception to WrapperParser.i.
 */
package app.ads2;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import java.util.List;

public final class WrapperCollector implements Consumer {
    public final int kind;
    public final List list;

    public WrapperCollector(List list, int i) {
        this.kind = i;
        this.list = list;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 differ only in the cast, String versus VastBeacon. Instances
                // sharing one list can therefore leave both types in it.
                this.list.add((String) obj);
                return;
            case 1:
                this.list.add((VastBeacon) obj);
                return;
            default:
                WrapperParser.i(this.list, (Exception) obj);
                return;
        }
    }
}
