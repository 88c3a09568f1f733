package app.vast;

import com.smaato.sdk.core.util.fi.NullableFunction;
import com.smaato.sdk.video.vast.model.Ad;

// Swaps the original ad for its replacement and passes any other ad through unchanged.
public final class ReplaceAdFunction implements NullableFunction {
    public final Ad original;
    public final Ad replacement;

    public ReplaceAdFunction(final Ad original, final Ad replacement) {
        this.original = original;
        this.replacement = replacement;
    }

    @Override
    public final Object apply(final Object obj) {
        // Any input that is not an Ad throws ClassCastException.
        final Ad ad = (Ad) obj;
        // Compares by identity, so an ad that is equal but not the same instance passes through
        // unchanged.
        return (ad == original) ? replacement : ad;
    }
}
