/*
 * Three-argument callable whose operator invoke allows plain call syntax on instances.
 */
package app.functions

interface ThreeArgFunction<P1, P2, P3, out R> : Function<R> {
    operator fun invoke(arg1: P1, arg2: P2, arg3: P3): R
}
