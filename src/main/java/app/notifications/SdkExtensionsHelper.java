/*
 * Returns the SDK extension version the device reports for Android S.
 */
package app.notifications;

import android.os.Build;
import android.os.ext.SdkExtensions;

public final class SdkExtensionsHelper {
    public static int getSdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S);
    }
}
