// Stand-in for the Bugsnag client (see Bugsnag.java): breadcrumbs stay in memory, newest last.
package com.bugsnag.android;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Client {
    final Configuration config;
    final List<String> breadcrumbs = new ArrayList<>();

    int notified;

    Client(Configuration config) {
        this.config = config;
    }

    public void leaveBreadcrumb(String message, Map<String, Object> metadata, BreadcrumbType type) {
        synchronized (breadcrumbs) {
            if (breadcrumbs.size() == config.maxBreadcrumbs) {
                breadcrumbs.remove(0);
            }
            breadcrumbs.add(type + ": " + message + " " + metadata);
        }
    }

    /**
     * Only counts; the SDK builds an event and sends it to Bugsnag.
     */
    public void notify(Throwable exception) {
        synchronized (breadcrumbs) {
            notified++;
        }
    }
}
