/*
 * Feeds parse failures into a shared error list. Type 0 stores a ready ParseError as it is, type 1
 * hands an exception to IconClicksParser.c, and any other type hands it to LinearParser.d.
 */
package app.ads2;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.parser.IconClicksParser;
import com.smaato.sdk.video.vast.parser.LinearParser;
import com.smaato.sdk.video.vast.parser.ParseError;

import java.util.ArrayList;

public final class ErrorCollector implements Consumer {
    // Selects the action performed by accept.
    public final int type;
    /**
     * The caller owns this list and it is changed in place, so recorded errors stay visible after
     * accept returns.
     */
    public final ArrayList errors;

    public ErrorCollector(int type, ArrayList errors) {
        super();
        this.type = type;
        this.errors = errors;
    }

    @Override
    public final void accept(Object value) {
        switch(this.type) {
            case 0: {
                this.errors.add(((ParseError)value));
                return;
            }
            case 1: {
                IconClicksParser.c(this.errors, ((Exception)value));
                return;
            }
        }

        LinearParser.d(this.errors, ((Exception)value));
    }
}
