// Stand-in for the Bugsnag crash-reporting SDK, which no registry serves here. It keeps the
// calls the app makes (start, isStarted, getClient, notify) and reports nothing anywhere.
package com.bugsnag.android;

import android.content.Context;

public final class Bugsnag {
    private static Client client;

    private Bugsnag() {}

    public static synchronized Client start(Context context, Configuration config) {
        if (client == null) {
            client = new Client(config);
        }
        return client;
    }

    public static synchronized boolean isStarted() {
        return client != null;
    }

    public static synchronized Client getClient() {
        if (client == null) {
            throw new IllegalStateException("You must call Bugsnag.start before any other Bugsnag methods");
        }
        return client;
    }

    /** Like the SDK, throws before start; the client only counts the error. */
    public static void notify(Throwable exception) {
        getClient().notify(exception);
    }
}
