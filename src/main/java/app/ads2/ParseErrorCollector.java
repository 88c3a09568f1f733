/*
 * Hands each exception, together with an error list the caller owns, to one of four parser helpers
 * picked by type: AdSystemParser.a for 0, CreativeParser.a for 1, IconParser.c for 2 and
 * UniversalAdIdParser.a otherwise.
 */
package app.ads2;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.parser.AdSystemParser;
import com.smaato.sdk.video.vast.parser.CreativeParser;
import com.smaato.sdk.video.vast.parser.IconParser;
import com.smaato.sdk.video.vast.parser.UniversalAdIdParser;

import java.util.ArrayList;

public final class ParseErrorCollector implements Consumer {
    // Selects the parser that records the error.
    public final int type;
    /**
     * Shared by reference with whoever built this collector, so errors recorded here outlive the
     * accept call.
     */
    public final ArrayList errors;

    public ParseErrorCollector(int type, ArrayList errors) {
        super();
        this.type = type;
        this.errors = errors;
    }

    @Override
    public final void accept(Object value) {
        // Any type outside 0 to 2, for instance 3, ends up at UniversalAdIdParser.a.
        switch(this.type) {
            case 0: {
                AdSystemParser.a(this.errors, ((Exception)value));
                return;
            }
            case 1: {
                CreativeParser.a(this.errors, ((Exception)value));
                return;
            }
            case 2: {
                IconParser.c(this.errors, ((Exception)value));
                return;
            }
        }

        UniversalAdIdParser.a(this.errors, ((Exception)value));
    }
}
