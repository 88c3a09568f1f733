/*
 * Computes an integer from baseAlpha and the pager's current position each time invoke is called.
 * It reads visibleState and the pager on every call, so the result follows the pager as it
 * scrolls.
 */
package app.home3;

import app.functions.ZeroArgFunction;

import kotlin.math.MathKt;

import androidx.compose.foundation.pager.PagerState;

import androidx.compose.runtime.State;

public final class AlphaScaledInvoker implements ZeroArgFunction {
    public final int baseAlpha;
    public final PagerState progressSource;
    public final State visibleState;

    public AlphaScaledInvoker(int baseAlpha, PagerState progressSource, State visibleState) {
        this.baseAlpha = baseAlpha;
        this.progressSource = progressSource;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        // When visibleState holds false, the base value is returned unscaled. The state's value
        // must be a Boolean, or the cast throws.
        if (!((Boolean) this.visibleState.getValue()).booleanValue()) {
            return Integer.valueOf(this.baseAlpha);
        }
        // Scales the base value down while the pager position lies in [0, 1).
        float currentPageOffsetFraction = this.progressSource.getCurrentPage() + this.progressSource.getCurrentPageOffsetFraction();
        boolean inRange = (currentPageOffsetFraction >= 0.0f) && (currentPageOffsetFraction < 1.0f);
        int i = this.baseAlpha;
        // Example: baseAlpha 255 at position 0.25 gives 0.75 * 255 = 191.25, which rounds to 191.
        // Positions below 0, or 1 and above, give 0.
        return Integer.valueOf(MathKt.roundToInt(inRange ? (1.0f - currentPageOffsetFraction) * i : 0.0f));
    }
}
