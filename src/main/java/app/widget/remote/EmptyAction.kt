package app.widget.remote

import x2.a_2

/**
 * Holds no state; LegacyCheckedMapper takes one as its host.
 */
internal class EmptyAction : a_2
