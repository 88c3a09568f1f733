/*
 * Binds AnalyticsEvent to the held value type V and adds no members.
 */
package reflect.types

interface ValueHolder<V>:AnalyticsEvent<V>
