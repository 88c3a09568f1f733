/*
 * Forwards its two captured objects plus the incoming argument to one static helper:
 * RegistryXmlParser.d for type 0 and RichMediaAdContentView.j for any other type.
 */
package app.ads2;

import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;

public final class RichMediaCallbackConsumer implements Consumer {
    // Selects the action performed by accept.
    public final int type;
    public final Object first;
    public final Object second;

    public RichMediaCallbackConsumer(int type, Object first, Object second) {
        super();
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object value) {
        // For type 0, first must be a String and second an Exception; otherwise they must be the
        // content view and its callback, and value must be a Whatever.
        switch(this.type) {
            case 0: {
                RegistryXmlParser.d(((String)this.first), ((Exception)this.second), ((Consumer)value));
                return;
            }
        }

        RichMediaAdContentView.j(((RichMediaAdContentView)this.first), ((RichMediaAdContentView.Callback)this.second), ((Whatever)value));
    }
}
