package app.state2

import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry

/**
 * A [LifecycleOwner] that also owns a [SavedStateRegistry].
 */
interface SavedStateOwner : LifecycleOwner {
    /**
     * The [SavedStateRegistry] owned by this owner.
     */
    val savedStateRegistry: SavedStateRegistry
}
