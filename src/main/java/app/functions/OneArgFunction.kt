/*
 * Single-argument callable that is also a Kotlin (P1) -> R function type.
 */
package app.functions

interface OneArgFunction<P1, out R> : (P1) -> R {
    override operator fun invoke(arg1: P1): R
}
