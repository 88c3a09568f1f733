/*
 * Creates an empty TrustedBiddingData builder; the other static method takes no arguments and does
 * nothing.
 */
package platform.builders;

import android.adservices.customaudience.TrustedBiddingData;

public final class TrustedBiddingDataFactory {

    public static TrustedBiddingData.Builder newTrustedBiddingDataBuilder() {
        return new TrustedBiddingData.Builder();
    }

    public static void noOp() {}
}
