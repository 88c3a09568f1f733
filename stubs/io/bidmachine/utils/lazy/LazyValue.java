// Stand-in for BidMachine's lazy value interface (the BidMachine SDK is not served; no BidMachine ad runs).
package io.bidmachine.utils.lazy;

public interface LazyValue<T> {
    T get();
}
