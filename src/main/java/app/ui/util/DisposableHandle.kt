/*
 * Provides one cleanup result that does one of two jobs, chosen by kind. Kind 0 saves or drops a
 * child state registry's data in a StateHolderImpl. Any other kind destroys a WebView held in a
 * MutableState and detaches a lifecycle observer.
 */
package app.ui.util

import android.webkit.WebView

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner

class DisposableHandle(
  @JvmField val owner: Any?,
  @JvmField val key: Any?,
  @JvmField val state: Any?,
  @JvmField val kind: Int
) : DisposableEffectResult {

  @Suppress("UNCHECKED_CAST")
  override fun dispose() {
    when (kind) {
      0 -> {
        val holder = owner as StateHolderImpl
        val removed = holder.registries.k(key)
        val registry = state as StateRegistryImpl
        // Keep the saved state only while the removed registry is still the current one
        if (removed === registry) {
          val saved = registry.performSave()
          // An empty save result removes the key instead of storing an empty entry, so a later
          // restore finds nothing for it.
          if (saved.isEmpty()) {
            holder.savedStates.remove(key)
          } else {
            holder.savedStates[key] = saved
          }
        }
      }
      else -> {
        wd.a_2.a.b("[BROWSER] Destroying")
        val webView = (state as MutableState<WebView?>).value
        webView?.destroy()
        (owner as LifecycleOwner).lifecycle.removeObserver(key as h.e_2)
      }
    }
  }
}
