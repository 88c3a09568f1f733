/*
 * Lists three transparency modes, and their ordinals follow declaration order, UNCHANGED first.
 */
package window

public enum class TransparencyMode { UNCHANGED, TRANSLUCENT, OPAQUE }
