/*
 * Six-parameter function type with a covariant result that declares no invoke method.
 */
package app.functions

interface SixArgFunction<P1, P2, P3, P4, P5, P6, out R> : Function<R> {
}
