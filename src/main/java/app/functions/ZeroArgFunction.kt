/*
 * No-argument callable that is also a Kotlin () -> R function type.
 */
package app.functions

interface ZeroArgFunction<out R> : () -> R {
    override operator fun invoke(): R
}
