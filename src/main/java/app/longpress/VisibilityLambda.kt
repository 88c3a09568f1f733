/*
 * Kind 0 runs the captured composable lambda with arg1 as the Composer; any other kind passes the
 * captured Drawable and arg1 to Y.D_2.a.a. arg0 and arg2 are ignored.
 */
package app.longpress

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composer

class VisibilityLambda(
    private val captures: Any?,
    private val kind: Int,
) {

    operator fun invoke(arg0: Any?, arg1: Any?, arg2: Any?): Any? = when (kind) {
        0 -> {
            (captures as (Composer, Int) -> Unit).invoke(arg1 as Composer, 0)
            Unit
        }

        else -> {
            val composer = arg1 as Composer
            Y.D_2.a.a(
                captures as Drawable,
                composer, 0x30,
            )
            Unit
        }
    }
}
