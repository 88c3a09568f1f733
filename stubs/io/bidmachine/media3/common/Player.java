// Stand-in for BidMachine's copy of the media3 Player; only its listener type is named.
package io.bidmachine.media3.common;

public interface Player {
    interface Listener {
    }
}
