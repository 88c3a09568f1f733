/*
 * Holds one process-wide l_2 instance in a static field and returns it, throwing
 * IllegalStateException if the field is still null, even after rechecking under the lock.
 */
package com.bugsnag.android;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

public final class i_2 {

    @SuppressLint("StaticFieldLeak")
    public static l_2 b;

    public static final Object a = new Object();

    @NonNull
    public static l_2 a() {
        if (b == null) {
            synchronized (a) {
                if (b == null) {
                    throw new IllegalStateException("You must call Bugsnag.start before any other Bugsnag methods");
                }
            }
        }

        return b;
    }
}
