/*
 * Routes the adding and reading of suppressed exceptions either to Throwable's own suppressed
 * list, when the reflectively read SDK level is at least 19 or unknown, or to the base strategy
 * for lower levels.
 */
package throwable.suppression

import throwable.base.BaseSuppressionStrategy

open class SuppressionStrategy : BaseSuppressionStrategy() {

    // Reads Build.VERSION.SDK_INT reflectively; null when unavailable or not positive.
    private object SdkVersion {
        val sdkInt: Int? = try {
            val clazz = Class.forName("android.os.Build\$VERSION")
            val field = clazz.getField("SDK_INT")
            (field.get(null) as? Int)?.takeIf { it > 0 }
        } catch (_: Throwable) {
            null
        }
    }

    override fun addSuppressedException(
        cause: Throwable,
        exception: Throwable,
    ) {
        val sdkInt = SdkVersion.sdkInt
        // A null level, as when the Build class cannot be loaded, takes the addSuppressed path; a
        // level of 18 goes to the base class.
        if (sdkInt == null || sdkInt >= 19) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressedException(cause, exception)
        }
    }

    override fun getSuppressedExceptions(exception: Throwable): List<Throwable> {
        val sdkInt = SdkVersion.sdkInt
        return if (sdkInt == null || sdkInt >= 19) {
            exception.suppressed.toList()
        } else {
            super.getSuppressedExceptions(exception)
        }
    }
}
