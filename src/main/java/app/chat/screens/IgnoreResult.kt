/*
 * Casts its one argument to ActivityResult, then discards it; other types throw.
 */
package app.chat.screens

import androidx.activity.result.ActivityResult
import kotlin.jvm.internal.Lambda

object IgnoreResult : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        p1 as ActivityResult
    }
}
