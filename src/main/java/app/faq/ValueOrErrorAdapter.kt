package app.faq

import kotlinx.coroutines.internal.ExceptionsConstructorKt
import java.lang.reflect.Constructor
import t0.n0_2

// Kind 0 stores a string in a state; any other kind creates a throwable with the given cause.
@Suppress("UNCHECKED_CAST")
class ValueOrErrorAdapter(
    @JvmField val type: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    /**
     * For kind 0, value must be a String and type must be n0_2<String>, or the cast throws.
     */
    override fun invoke(value: Any?): Any? {
        val type = this.type
        return when (kind) {
            0 -> {
                val text = value as String
                (type as n0_2<String>).value = text
                Unit
            }

            else -> {
                // Otherwise type must be a Constructor taking no arguments. A null cause is
                // allowed. initCause throws IllegalStateException if the new instance already has
                // a cause.
                val cause = value as Throwable?
                val throwableFields = ExceptionsConstructorKt.a
                val error = (type as Constructor<*>).newInstance() as Throwable
                error.initCause(cause)
                error
            }
        }
    }
}
