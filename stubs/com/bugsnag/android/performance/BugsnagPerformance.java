// Stand-in for Bugsnag Performance, which no registry serves here: start records that it ran and
// measures nothing.
package com.bugsnag.android.performance;

public final class BugsnagPerformance {
    static PerformanceConfiguration configuration;

    private BugsnagPerformance() {}

    public static synchronized void start(PerformanceConfiguration config) {
        if (configuration == null) {
            configuration = config;
        }
    }
}
