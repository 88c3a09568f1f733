/*
 * Sends each exception, along with an error list the caller owns, to one of three parser helpers:
 * type 0 to AdParametersParser.a, type 1 to CategoryParser.a and any other value to
 * WrapperParser.c.
 */
package app.ads2;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.parser.AdParametersParser;
import com.smaato.sdk.video.vast.parser.CategoryParser;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import java.util.ArrayList;

public final class ExceptionListCollector implements Consumer {
    // Selects the parser that records the error.
    public final int type;
    /**
     * Whichever helper runs receives this same list object, so errors from repeated accept calls
     * pile up in it.
     */
    public final ArrayList errors;

    public ExceptionListCollector(int type, ArrayList errors) {
        super();
        this.type = type;
        this.errors = errors;
    }

    @Override
    public final void accept(Object value) {
        switch(this.type) {
            case 0: {
                AdParametersParser.a(this.errors, ((Exception)value));
                return;
            }
            case 1: {
                CategoryParser.a(this.errors, ((Exception)value));
                return;
            }
        }

        WrapperParser.c(this.errors, ((Exception)value));
    }
}
