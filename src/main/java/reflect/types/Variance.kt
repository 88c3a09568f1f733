/*
 * Declares three variance kinds, whose ordinals follow declaration order, so INVARIANT is 0.
 */
package reflect.types

public enum class Variance {
    INVARIANT,
    IN,
    OUT;
}
