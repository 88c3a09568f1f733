/*
 * Casts the target by kind: 0 invokes it, any other value calls a().
 */
package app.tasks

import com.bugsnag.android.ndk.NativeBridge
import com.bugsnag.android.t0_2

class TaskRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as NativeBridge.c).invoke()
            else -> (target as t0_2).a()
        }
    }
}
