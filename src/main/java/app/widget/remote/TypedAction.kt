package app.widget.remote

import x2.a_2

/**
 * Sealed, so every implementation must sit in this module and package.
 */
internal sealed interface TypedAction : a_2
