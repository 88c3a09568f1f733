// Stand-in for an internal BidMachine player class (minified name); does nothing, no BidMachine ad runs.
package io.bidmachine.media3.exoplayer;

import io.bidmachine.media3.common.Player;

public class x_2 {
    public static void x(Player.Listener listener) {
    }
}
