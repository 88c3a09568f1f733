/*
 * Callback contract that takes one non-null Y_2 value and returns nothing.
 */
package com.bugsnag.android;

import androidx.annotation.NonNull;

public interface G0_2 {
    void a(@NonNull Y_2 value);
}
