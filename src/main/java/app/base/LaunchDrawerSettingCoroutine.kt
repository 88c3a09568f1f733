package app.base

import events.ScreenEvent

/**
 * This never actually suspends, because it only reports the drawer setting screen as opened.
 */
internal suspend fun LaunchDrawerSettingCoroutine(onEvent: (ScreenEvent) -> Unit) {
    onEvent(ScreenEvent.Opened("app_drawer_setting"))
}
