/*
 * Static argument checks that throw instead of returning a value, so callers use them as guard
 * statements.
 */
package preconditions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Preconditions {
    public static void checkArgument(@NonNull final String message, final boolean isValid) {
        if (!isValid) {
            throw new IllegalArgumentException(message);
        }
    }

    @NonNull
    public static void checkNotNull(@Nullable final Object instance) {
        // Delegates with a fixed message, so a null argument throws NullPointerException with that
        // generic text.
        requireNonNull(instance, "Argument must not be null");
    }

    @NonNull
    public static void requireNonNull(@Nullable final Object instance, @NonNull final String message) {
        if (instance == null) {
            throw new NullPointerException(message);
        }
    }
}
