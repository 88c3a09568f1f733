/*
 * Keeps a composable's value across state saves. rememberSaveableInternal first tries to restore
 * the value from the current registry under a key based on the call's composition position, and
 * otherwise calls init. It keeps the result in a remembered SaveableHolder. rememberSaveable2 and
 * rememberSaveableAuto forward to it, the latter with DefaultStateSaver. After each applied
 * composition, a StateUpdater side effect pushes the latest saver, registry, key, value and inputs
 * into the holder.
 */
@file:OptIn(InternalComposeApi::class)

package app.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry as LocalStateRegistry
import androidx.compose.runtime.saveable.Saver as StateSaver

fun Any?.unsavableMessage() = "$this cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."

@Composable
fun <T : Any> rememberSaveable2(
  vararg inputs: Any?,
  saver: StateSaver<T, out Any>,
  init: () -> T
): T = rememberSaveableInternal(
  *inputs,
  saver = saver,
  init = init
)

@Suppress("UNCHECKED_CAST")
@Deprecated("")
@Composable
fun <T : Any> rememberSaveableInternal(
  vararg inputs: Any?,
  saver: StateSaver<T, out Any> = DefaultStateSaver as StateSaver<T, out Any>,
  init: () -> T
): T {
  // The composite key hash in base 36 ties the saved value to this call's position in the
  // composition.
  val localKey = currentComposer.compositeKeyHashCode.toString(36)
  val typedSaver = saver as StateSaver<T, Any>
  val registry = LocalStateRegistry.current

  val restored = remember {
    val restoredValue = registry?.consumeRestored(localKey)?.let { typedSaver.restore(it) }
    val initialValue = restoredValue ?: init()
    SaveableHolder(typedSaver, registry, localKey, initialValue, inputs)
  }

  // When the inputs no longer match those stored in the holder, the old value is ignored and init
  // runs again. For example, changing an input from 1 to 2 yields a fresh value.
  val v = if (inputs.contentEquals(restored.inputs)) {
    restored.value
  } else null

  val value = v ?: init()

  // Apply the latest state to the holder once the composition is applied
  val update = remember(restored, typedSaver, registry, localKey, value, inputs) {
    StateUpdater(restored, typedSaver, registry, localKey, value, inputs)
  }
  SideEffect(update)

  return value
}

@Suppress("UNCHECKED_CAST")
@Composable
fun <T : Any> rememberSaveableAuto(
  vararg inputs: Any?,
  init: () -> T
): T = rememberSaveableInternal(
  *inputs,
  saver = DefaultStateSaver as StateSaver<T, out Any>,
  init = init
)
