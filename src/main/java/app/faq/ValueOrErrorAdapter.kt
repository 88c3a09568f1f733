package app.faq

import java.lang.reflect.Constructor
import androidx.compose.runtime.MutableState

// Kind 0 stores a string in a state; any other kind creates a throwable with the given cause.
@Suppress("UNCHECKED_CAST")
class ValueOrErrorAdapter(
    @JvmField val type: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    /**
     * For kind 0, value must be a String and type must be MutableState<String>, or the cast throws.
     */
    override fun invoke(value: Any?): Any? {
        val type = this.type
        return when (kind) {
            0 -> {
                val text = value as String
                (type as MutableState<String>).value = text
                Unit
            }

            else -> {
                // Otherwise type must be a Constructor taking no arguments. A null cause is
                // allowed. initCause throws IllegalStateException if the new instance already has
                // a cause.
                val cause = value as Throwable?
                val error = (type as Constructor<*>).newInstance() as Throwable
                error.initCause(cause)
                error
            }
        }
    }
}
