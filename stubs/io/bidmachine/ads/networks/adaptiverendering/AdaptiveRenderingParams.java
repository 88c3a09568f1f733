// Stand-in for BidMachine's adaptive-rendering parameters; holds none, since no BidMachine ad runs.
package io.bidmachine.ads.networks.adaptiverendering;

public class AdaptiveRenderingParams {
    public static Object c() {
        return null;
    }
}
