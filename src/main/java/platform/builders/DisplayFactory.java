/*
 * Static wrappers that create an empty NetworkEvent builder and fetch a Display's rounded corner
 * at a given position.
 */
package platform.builders;

import android.media.metrics.NetworkEvent;
import android.view.Display;
import android.view.RoundedCorner;

public final class DisplayFactory {
    public static NetworkEvent.Builder newNetworkEventBuilder() {
        return new NetworkEvent.Builder();
    }

    public static RoundedCorner getRoundedCorner(int position, Display display) {
        return display.getRoundedCorner(position);
    }
}
