package app.longpress

import androidx.room.withTransaction
import app.apps.HomeItem
import app.apps.HotseatManager
import grid.ShortcutActions

/** Applies [actions] to the home grid's rows as one transaction. */
suspend fun HotseatManager.runInTransaction(actions: List<ShortcutActions>) {
    database.withTransaction {
        for (action in actions) when (action) {
            is ShortcutActions.Add -> addHomeScreenApp(action.app)
            is ShortcutActions.Remove -> deleteHomeScreenApp(action.app)
        }
    }
}

/** The call form AppInfoLongPressAction uses for RemoveShortcutFromHomeCoroutine. */
suspend fun removeShortcutFromHomeCoroutine(app: HomeItem, owner: AppLongPressViewModel) =
    RemoveShortcutFromHomeCoroutine(app, owner)()
