/*
 * Collects into a list the caller owns. Type 0 adds every element of an incoming list, type 1 adds
 * a single StaticResource, and any other type passes an exception together with the list to
 * IconParser.g.
 */
package app.ads2;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.StaticResource;
import com.smaato.sdk.video.vast.parser.IconParser;

import java.util.List;

public final class ResourceCollector implements Consumer {
    // Selects the action performed by accept.
    public final int type;
    public final List items;

    /**
     * Parameters come in the order list, then type.
     */
    public ResourceCollector(List items, int type) {
        super();
        this.type = type;
        this.items = items;
    }

    @Override
    public final void accept(Object value) {
        switch(this.type) {
            case 0: {
                this.items.addAll(((List)value));
                return;
            }
            case 1: {
                this.items.add(((StaticResource)value));
                return;
            }
        }

        IconParser.g(this.items, ((Exception)value));
    }
}
