/*
 * Binds two lists so that a ParseResult received later is passed, together with both lists, to one
 * of two parser helpers. Kind 0 sends it to CompanionParser and every other kind to
 * VideoClicksParser.
 */
package app.ads2;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VideoClicksParser;

import java.util.List;

public final class CompanionClickHandler implements NonNullConsumer {
    public final int kind;
    public final List first;
    public final List second;

    /**
     * The argument order is list, kind, list2. The first list is stored as first and list2 as
     * second, and both calls keep that order.
     */
    public CompanionClickHandler(List list, int i, List list2) {
        this.kind = i;
        this.first = list;
        this.second = list2;
    }

    @Override // com.smaato.sdk.video.fi.NonNullConsumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                CompanionParser.b(this.first, this.second, (ParseResult) obj);
                return;
            default:
                VideoClicksParser.e(this.first, this.second, (ParseResult) obj);
                return;
        }
    }
}
