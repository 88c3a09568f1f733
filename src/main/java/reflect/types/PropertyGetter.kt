/*
 * Declares a zero-argument callable value holder whose get returns the value.
 */
package reflect.types

public interface PropertyGetter<V>:ValueHolder<V>, () -> V {

    public fun get(): V
}
