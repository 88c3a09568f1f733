/*
 * Wraps a single flag constant in a new PackageManager.ResolveInfoFlags for package queries.
 */
package app.drawer;

import android.content.pm.PackageManager;

public final class ResolveInfoFlagsKt {
    public static PackageManager.ResolveInfoFlags resolveInfoFlags() {
        // PackageManager.MATCH_ALL
        return PackageManager.ResolveInfoFlags.of(131072L);
    }
}
