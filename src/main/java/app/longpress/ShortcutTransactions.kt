package app.longpress

import app.apps.HomeItem

/** The call form AppInfoLongPressAction uses for RemoveShortcutFromHomeCoroutine. */
suspend fun removeShortcutFromHomeCoroutine(app: HomeItem, owner: AppLongPressViewModel) =
    RemoveShortcutFromHomeCoroutine(app, owner)()
