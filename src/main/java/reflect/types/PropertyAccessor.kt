/*
 * Declares a one-argument callable value holder with an explicit get and an invalidate hook.
 */
package reflect.types

interface PropertyAccessor<T, V>:ValueHolder<V>, (T) -> V {

    public fun invalidate()
    public fun get(value: T): V
}
