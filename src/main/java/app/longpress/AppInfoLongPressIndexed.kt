/*
 * Starts addShortcutToHomeCoroutine on the IO dispatcher in the owner's viewModelScope and passes
 * it the item index, the item count and the onSelect callback. onDone runs at once, before that
 * coroutine completes.
 */
package app.longpress

import androidx.lifecycle.viewModelScope
import app.apps.InstalledApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppInfoLongPressIndexed(
    val app: InstalledApp,
    val onDone: () -> Unit,
    val owner: AppLongPressViewModel,
    private val itemIndex: Int,
    private val itemCount: Int,
    private val onSelect: (Int) -> Unit
) {
    operator fun invoke() {
        owner.viewModelScope.launch(Dispatchers.IO) {
            addShortcutToHomeCoroutine(itemIndex = itemIndex, itemCount = itemCount, app = app, owner = owner, onSelect = onSelect)
        }
        onDone()
    }
}
