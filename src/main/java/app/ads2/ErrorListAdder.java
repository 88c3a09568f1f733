/*
 * Consumer that pairs a stored ArrayList with each received Exception. Kind 0 hands both to
 * CompanionAdsParser; any other kind hands them to MediaFileParser.
 */
package app.ads2;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.parser.CompanionAdsParser;
import com.smaato.sdk.video.vast.parser.MediaFileParser;

import java.util.ArrayList;

public final class ErrorListAdder implements Consumer {
    public final int kind;
    public final ArrayList list;

    /**
     * Here kind comes before the list, unlike most sibling consumers in this package.
     */
    public ErrorListAdder(int i, ArrayList arrayList) {
        this.kind = i;
        this.list = arrayList;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                CompanionAdsParser.a(this.list, (Exception) obj);
                return;
            default:
                MediaFileParser.c(this.list, (Exception) obj);
                return;
        }
    }
}
