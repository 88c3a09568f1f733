/*
 * Wraps a W_2 value so it can be streamed through p0_2 writers, with serialization handed straight
 * to the wrapped object. It also lets callers overwrite the wrapped value's errorClass, reporting
 * a rejected null through w0_2.
 */
package com.bugsnag.android;

import androidx.annotation.NonNull;

import java.io.IOException;

public final class V_2 implements p0_2.a_2 {

    public final W_2 a;
    public final w0_2 b;

    public V_2(@NonNull W_2 a, @NonNull w0_2 b) {
        this.a = a;
        this.b = b;
    }

    public final void a(@NonNull String errorClass) {
        // The @NonNull annotation does not stop a null at runtime, so this check keeps the
        // previous errorClass when a null arrives.
        if (errorClass != null) {
            this.a.b = errorClass;

        } else {
            b.e("Invalid null value supplied to error.errorClass, ignoring");
        }
    }

    @Override
    public void toStream(@NonNull p0_2 writer) throws IOException {
        a.toStream(writer);
    }
}
