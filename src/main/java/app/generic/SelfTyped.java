/*
 * Declares no members. Its type parameter T is bounded by SelfTyped<T> itself.
 */
package app.generic;

public interface SelfTyped<T extends SelfTyped<T>> {
}
