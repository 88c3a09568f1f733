package app.widget.remote

import x2.c

/**
 * Returns its input unchanged, just as IdentityMapper does.
 */
internal class PassThroughMapper : (c) -> c {
    override fun invoke(input: c) = input

    companion object {
        @JvmField
        val instance = PassThroughMapper()
    }
}
