/*
 * Turns each exception passed to accept into a parse error record in a list the caller owns. The
 * list is shared by reference, so the caller sees every addition.
 */
package app.ads2;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.parser.ViewableImpressionParser;

import java.util.ArrayList;

public final class AdvertiserErrorConsumer implements Consumer {

    // Selects the action performed by accept.
    public final int type;

    public final ArrayList errors;

    public AdvertiserErrorConsumer(int type, ArrayList errors) {
        this.type = type;
        this.errors = errors;
    }

    @Override
    public final void accept(Object exc) {
        // Type 0 wraps the exception under a fixed Advertiser message and adds the result
        // directly; every other type hands both the list and the exception to
        // ViewableImpressionParser.d.
        switch(this.type) {
            case 0: {
                Exception exc2 = (Exception) exc;
                this.errors.add(ParseError.buildFrom("Advertiser", new Exception("Unable to parse Advertiser name value", exc2)));
                return;
            }
            default: {
                ViewableImpressionParser.d(this.errors, (Exception) exc);
            }
        }
    }
}
