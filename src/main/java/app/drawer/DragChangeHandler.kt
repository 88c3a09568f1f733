/*
 * Two-argument callback whose behaviour is picked by kind. Kind 0 casts the first argument, calls
 * its a() and returns Unit. Any other kind returns a two-element list built from the second
 * argument's a and b fields, with the first argument passed to each entry.
 */
package app.drawer

internal class DragChangeHandler(
    private val kind: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(
        first: Any?,
        second: Any?,
    ): Any? {
        when (kind) {
            BACK_HANDLER -> {
                val c = first as Y0.u_2
                c.a()
                return Unit
            }

            else -> {
                val l = first as C0.y_2
                val c = second as B1.n_2

                val a = c.a
                return listOf(
                    p1.A_2.a(C1.s_2(a), p1.A_2.r, l),
                    p1.A_2.a(C1.s_2(c.b), p1.A_2.r, l),
                )
            }
        }
    }

    private companion object {
        const val BACK_HANDLER = 0
    }
}
