/*
 * Starts removeShortcutFromHomeCoroutine for the item on the IO dispatcher in the view model's
 * scope, then calls onDone at once without waiting for the removal to finish.
 */
package app.longpress

import androidx.lifecycle.viewModelScope
import app.apps.HomeItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppInfoLongPressAction(
    private val app: HomeItem, private val onDone: () -> Unit,
    private val owner: AppLongPressViewModel
) {
    operator fun invoke() {
        owner.viewModelScope.launch(Dispatchers.IO) {
            removeShortcutFromHomeCoroutine(app = app, owner = owner)
        }
        onDone()
    }
}
