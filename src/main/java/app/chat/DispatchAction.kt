/*
 * Wraps a callback as a function object; both branches of variant simply run it.
 */
package app.chat

class DispatchAction(val variant: Int, val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> action()
            else -> action()
        }
    }
}
