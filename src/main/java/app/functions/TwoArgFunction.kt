/*
 * Two-argument callable whose operator invoke allows plain call syntax on instances.
 */
package app.functions

interface TwoArgFunction<P1, P2, out R> : Function<R> {
    operator fun invoke(arg1: P1, arg2: P2): R
}
