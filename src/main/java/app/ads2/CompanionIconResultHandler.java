/*
 * Binds two lists so that a ParseResult received later goes, with both lists, to one of two
 * helpers. Kind 0 routes it to CompanionAdsParser and every other kind to IconClicksParser.
 */
package app.ads2;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.CompanionAdsParser;
import com.smaato.sdk.video.vast.parser.IconClicksParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import java.util.List;

public final class CompanionIconResultHandler implements NonNullConsumer {
    public final int kind;
    public final List first;
    public final List second;

    /**
     * The list in the first position becomes first and list2 becomes second. Both helpers receive
     * them in that order, followed by the result.
     */
    public CompanionIconResultHandler(List list, int i, List list2) {
        this.kind = i;
        this.first = list;
        this.second = list2;
    }

    @Override // com.smaato.sdk.video.fi.NonNullConsumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                CompanionAdsParser.b(this.first, this.second, (ParseResult) obj);
                return;
            default:
                IconClicksParser.d(this.first, this.second, (ParseResult) obj);
                return;
        }
    }
}
