/*
 * Five-argument callable whose operator invoke allows plain call syntax on instances.
 */
package app.functions

interface FiveArgFunction<P1, P2, P3, P4, P5, out R> : Function<R> {
    operator fun invoke(arg1: P1, arg2: P2, arg3: P3, arg4: P4, arg5: P5): R
}
