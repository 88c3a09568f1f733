/*
 * Consumer over one list. Kind 0 appends a received ParseError; any other kind passes the list and
 * a received Exception to ViewableImpressionParser.
 */
package app.ads2;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.parser.ViewableImpressionParser;

import java.util.List;

public final class ParseErrorCollector2 implements Consumer {
    public final int kind;
    public final List list;

    public ParseErrorCollector2(List list, int i) {
        this.kind = i;
        this.list = list;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // The cast rejects any argument that is not a ParseError before the list is
                // touched.
                this.list.add((ParseError) obj);
                return;
            default:
                ViewableImpressionParser.e(this.list, (Exception) obj);
                return;
        }
    }
}
