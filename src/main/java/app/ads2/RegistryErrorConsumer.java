/*
 * Binds two captured objects to a Consumer argument for one of two static helpers. The constructor
 * takes type as its last parameter, unlike the other three-object consumers in this package.
 */
package app.ads2;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;
import com.smaato.sdk.video.vast.widget.element.VastElementException;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;

import java.io.Serializable;

public final class RegistryErrorConsumer implements Consumer {
    // Selects the action performed by accept.
    public final int type;
    /**
     * Declared as Serializable so it can hold a String for type 0 or a VastElementException for
     * other types, since both implement it.
     */
    public final Serializable second;
    public final Object first;

    public RegistryErrorConsumer(Object first, Serializable second, int type) {
        super();
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object value) {
        // Type 0 passes two strings and the consumer to RegistryXmlParser.c; any other type passes
        // first, second and the listener to VastElementPresenterImpl.a.
        switch(this.type) {
            case 0: {
                RegistryXmlParser.c(((String)this.first), ((String)this.second), ((Consumer)value));
                return;
            }
        }

        VastElementPresenterImpl.a(((VastElementPresenterImpl)this.first), ((VastElementException)this.second), ((VastElementPresenter.Listener)value));
    }
}
