/*
 * Sends a UiEvent.Submitted carrying "app_drawer_setting" to the given event callback.
 */
package app.base

import app.events.UiEvent

internal suspend fun LaunchDrawerSettingCoroutine(onEvent: (UiEvent) -> Unit) {
    onEvent(UiEvent.Submitted("app_drawer_setting"))
}
