/*
 * Consumer that pairs its stored ArrayList with each received Exception. Kind 0 routes the pair to
 * CompanionParser.d; any other kind routes it to TrackingParser.b.
 */
package app.ads2;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.TrackingParser;

import java.util.ArrayList;

public final class TrackingErrorHandler implements Consumer {
    public final int kind;
    public final ArrayList list;

    /**
     * Kind comes before the list, the same order used by ErrorListAdder.
     */
    public TrackingErrorHandler(int i, ArrayList arrayList) {
        this.kind = i;
        this.list = arrayList;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                CompanionParser.d(this.list, (Exception) obj);
                return;
            default:
                TrackingParser.b(this.list, (Exception) obj);
                return;
        }
    }
}
