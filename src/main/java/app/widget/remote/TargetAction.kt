package app.widget.remote

import x2.a_2

/**
 * Sealed apart from TypedAction; implementations are confined to this package.
 */
internal sealed interface TargetAction : a_2
