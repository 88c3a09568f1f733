/*
 * Consumer bound to one list. With kind 0 it appends each received Companion to the list; with any
 * other kind it passes the list and a received Exception to CompanionParser.
 */
package app.ads2;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.parser.CompanionParser;

import java.util.List;

public final class CompanionCollector implements Consumer {
    public final int kind;
    public final List list;

    public CompanionCollector(List list, int i) {
        this.kind = i;
        this.list = list;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // The cast runs before add, so a non-Companion argument throws and leaves the list
                // unchanged.
                this.list.add((Companion) obj);
                return;
            default:
                CompanionParser.e(this.list, (Exception) obj);
                return;
        }
    }
}
