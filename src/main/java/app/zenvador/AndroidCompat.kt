/*
 * Reads android.os.Build.VERSION.SDK_INT by reflection once, when SdkVersion is first used. sdkInt
 * is left null if the class or field is absent, the value is not an Int, or it is not positive.
 */
package app.zenvador

import throwable.suppression.SuppressionStrategy

internal object AndroidCompat : SuppressionStrategy() {
    object SdkVersion {
        val sdkInt: Int? = runCatching {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int
        }.getOrNull()?.takeIf { it > 0 }
    }
}
