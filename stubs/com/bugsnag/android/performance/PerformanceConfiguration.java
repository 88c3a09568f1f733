// Stand-in for the Bugsnag Performance configuration (see BugsnagPerformance.java).
package com.bugsnag.android.performance;

import android.content.Context;

public final class PerformanceConfiguration {
    final Context context;

    PerformanceConfiguration(Context context) {
        this.context = context;
    }

    /**
     * Reads no manifest settings, unlike the SDK.
     */
    public static PerformanceConfiguration load(Context context) {
        return new PerformanceConfiguration(context);
    }
}
