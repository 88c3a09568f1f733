/*
 * Adapts a plain no-argument callback into a Function0 whose invoke simply runs it.
 */
package app.sms.ui

class ClickForwarder(
    private val tag: Int,
    private val action: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        action()
    }
}
