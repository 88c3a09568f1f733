/*
 * Runs as the side effect of rememberSaveableInternal and copies the latest saver, value and
 * inputs into the SaveableHolder. An existing registration is redone only when the registry
 * changed by identity or the key changed, so the saved entry follows the new registry or key.
 */
package app.ui.util

import androidx.compose.runtime.saveable.SaveableStateRegistry as StateRegistry
import androidx.compose.runtime.saveable.Saver as StateSaver

class StateUpdater<T>(
  @JvmField val entry: SaveableHolder<T>,
  @JvmField val saver: StateSaver<T, Any>,
  @JvmField val registry: StateRegistry?,
  @JvmField val key: String,
  @JvmField val v: T,
  @JvmField val inputs: Array<out Any?>
) : () -> Unit {
  override fun invoke() {
    var changed = false
    if (entry.registry !== registry) {
      entry.registry = registry
      changed = true
    }
    if (entry.key != key) {
      entry.key = key
      changed = true
    }
    entry.saver = saver
    entry.value = v
    entry.inputs = inputs
    val registered = entry.entry
    // Re-register under the new registry or key
    if (registered != null && changed) {
      registered.unregister()
      entry.entry = null
      entry.register()
    }
  }
}
