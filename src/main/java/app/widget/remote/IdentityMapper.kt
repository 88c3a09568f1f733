package app.widget.remote

import x2.c

/**
 * Stateless, so the shared instance can stand in for any new one.
 */
internal class IdentityMapper : (c) -> c {
    override fun invoke(param: c) = param

    companion object {
        @JvmField
        val instance: IdentityMapper = IdentityMapper()
    }
}
