/*
 * Declares a named element with an instance check and a redeclared hashCode.
 */
package reflect.types

public interface ReflectElement<T>: AdEventParams,SearchViewModel2,EventImportance2 {

    public fun isInstance(value: Any?): Boolean

    public fun getName(): String

    public override fun hashCode(): Int
}
