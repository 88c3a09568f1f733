/*
 * Combines PropertyAccessor and ValueHolder into one property reference type and adds no members.
 */
package reflect.types

public interface PropertyRef<T, V>:PropertyAccessor<T, V>, ValueHolder<V>
