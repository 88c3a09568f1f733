// Stand-in for BidMachine's copy of the media3 ListenerSet; only its event type is named.
package io.bidmachine.media3.common.util;

public class ListenerSet {
    public interface Event {
        void invoke(Object listener);
    }
}
