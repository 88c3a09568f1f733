/*
 * Calls the wrapped action on invoke, and every kind value leads to that same call.
 */
package app.media.gif

class DelegatingLambda(
    private val kind: Int,
    private val action: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> action()
            else -> action()
        }
    }
}
