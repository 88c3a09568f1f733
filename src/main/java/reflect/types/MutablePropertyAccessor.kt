/*
 * Declares a resettable value holder that can also be called with two arguments.
 */
package reflect.types

public interface MutablePropertyAccessor<D, E, V>:ValueHolder<V>, (D, E) -> V
{
    public fun reset()
}
