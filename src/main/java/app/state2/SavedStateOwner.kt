package app.state2

import androidx.lifecycle.r_2

/**
 * An [r_2] that also owns a [SavedStateRegistry].
 */
interface SavedStateOwner : r_2 {
    /**
     * The [SavedStateRegistry] owned by this owner.
     */
    val savedStateRegistry: SavedStateRegistry
}
