// Stand-in for the Bugsnag configuration (see Bugsnag.java).
package com.bugsnag.android;

import android.content.Context;

public final class Configuration {
    final int maxBreadcrumbs = 100;
    String userId;

    public static Configuration load(Context context) {
        return new Configuration();
    }

    /**
     * Keeps only the id, unlike the SDK.
     */
    public void setUser(String id, String email, String name) {
        userId = id;
    }
}
