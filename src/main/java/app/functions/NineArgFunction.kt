/*
 * Nine-parameter function type with a covariant result that declares no invoke method.
 */
package app.functions

interface NineArgFunction<P1, P2, P3, P4, P5, P6, P7, P8, P9, out R> : Function<R> {
}
