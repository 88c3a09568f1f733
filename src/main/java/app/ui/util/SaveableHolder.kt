package app.ui.util

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.autoSaver

/**
 * What rememberSaveableInternal remembers: the value with its saver and inputs, registered with the
 * registry under key from when it is remembered until it is forgotten.
 */
class SaveableHolder<T>(
    var saver: Saver<T, Any>,
    var registry: SaveableStateRegistry?,
    var key: String,
    var value: T,
    var inputs: Array<out Any?>,
) : SaverScope, RememberObserver {
    var entry: SaveableStateRegistry.Entry? = null

    override fun canBeSaved(value: Any): Boolean = registry?.canBeSaved(value) ?: true

    fun register() {
        entry = registry?.registerProvider(key) { with(saver) { save(value) } }
    }

    override fun onRemembered() = register()

    override fun onForgotten() {
        entry?.unregister()
    }

    override fun onAbandoned() {
        entry?.unregister()
    }
}

/** The saver used when none is given: the value itself, for the registry to store as it is. */
val DefaultStateSaver: Saver<Any?, Any> = autoSaver()
