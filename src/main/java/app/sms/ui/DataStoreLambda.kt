/*
 * Chooses one of five no-argument actions by kind and returns its result. Kind 3 resolves a file
 * from the target's producer function and records its absolute path in a shared set, so only one
 * DataStore per file can be active; the other kinds open search, build a RootDetector, pass an
 * array on, or read a held value.
 */
package app.sms.ui

import com.bugsnag.android.RootDetector
import java.io.File
import kotlin.jvm.internal.Lambda

internal class DataStoreLambda(private val target: Any, private val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> { (target as OpenSearchAction).invoke()
                return Unit }
            1 -> { return C1.n_2.p(target as Array<Any?>) }
            2 -> { val source = target as com.bugsnag.android.B_2
                val second = source.d
                val first = source.e
                // RootDetector receives e first and d second, the reverse of the order they are
                // read.
                return RootDetector(first, second) }
            3 -> { val file = ((target as l2.o_2).a as Function0<*>).invoke() as File
                val absolutePath = file.absolutePath
                // Only one DataStore may be active per file
                synchronized(l2.o_2.l) {
                    val activeFiles = l2.o_2.k
                    if (activeFiles.contains(absolutePath)) {
                        val message = "There are multiple DataStores active for the same file: " + file + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
                        throw IllegalStateException(message)
                    }
                    activeFiles.add(absolutePath)
                }
                return file }
            else -> { val holder = (target as y2.d_2).i
                holder.value
                return Unit }
        }
    }
}
