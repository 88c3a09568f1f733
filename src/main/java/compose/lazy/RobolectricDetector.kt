/*
 * robolectricHook is a no-op observer only when the lowercased build fingerprint equals
 * "robolectric"; otherwise it is null. It is computed once.
 */
package compose.lazy

import android.os.Build
import java.util.Locale

internal object RobolectricDetector {
    val robolectricHook: ResultObserver? =
        if (Build.FINGERPRINT
                .lowercase(Locale.ROOT) == "robolectric"
        ) {
            ResultObserver { }
        } else {
            null
        }
}
