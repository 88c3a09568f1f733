/*
 * Turns a drop onto a grid cell into a list of shortcut actions and passes them to the repository
 * in one runInTransaction call. The dropped item is first reduced to its InstalledApp and rebuilt
 * as a HomeScreenApp at the target slot on the given page. The action list then depends on what
 * already occupies the cell: a home-screen app, a widget, or nothing. It also depends on whether
 * the dropped item was a home-screen app, a hotseat app, or a plain installed app.
 */
package app.home3

import app.apps.GridCell
import app.apps.HomeItem
import app.apps.HomeScreenApp
import app.apps.HotseatApp
import app.apps.InstalledApp
import grid.CellStore
import grid.ShortcutActions as ShortcutAction
import app.widgets.HomeWidget
import logging.Logger2

internal suspend fun onItemDropped(
    viewModel: HomeScreenViewModel,
    slot: Pair<Int, Int>?,
    droppedApp: HomeItem,
    currentApp: GridCell?,
    page: Int,
    prevPage: Int,
    newPage: Int
) {
    // This stays empty when the slot is null, when the dropped item yields no InstalledApp, or
    // when a HomeScreenApp is dropped on a widget. runInTransaction is still called, with an empty
    // list.
    var actions: List<ShortcutAction> = emptyList()
    when {
        slot == null -> {
            Logger2.warn("Could not find where dropped item should be placed")
        }

        else -> {
            val actionList = mutableListOf<ShortcutAction>()
            (droppedApp as? InstalledApp
                ?: (droppedApp as? HotseatApp)?.installedApp
                ?: (droppedApp as? HomeScreenApp)?.installedApp)
                ?.let {
                    val (x, y) = slot
                    val casted = HomeScreenApp(
                        id = 0,
                        appId = it.appId,
                        screenIndex = page,
                        x = x,
                        y = y,
                        installedApp = it
                    )
                    when (currentApp) {
                        is HomeScreenApp -> {
                            Logger2.debug("Currently placed item is HomeScreenApp")
                            // Asks CellStore to move the current occupant using the three page
                            // values. A null or empty result adds no update action.
                            val currentReplacement = CellStore.relocateCurrentItem(
                                currentApp,
                                prevPage,
                                newPage,
                                page
                            )
                            // A moved home-screen app becomes a replace from its old cell to the
                            // new one. Any occupant update is queued after that replace.
                            if (droppedApp is HomeScreenApp) {
                                Logger2.debug("Dropped app is HomeScreenApp")
                                // Move the dropped app to its new cell
                                actionList += ShortcutAction.ReplaceHomeScreenApp(
                                    droppedApp,
                                    casted
                                )
                                if (!currentReplacement.isNullOrEmpty()) {
                                    actionList += ShortcutAction.UpdateHomeScreenApps(currentReplacement)
                                }
                            } else {
                                // Add the dropped app to the home screen
                                actionList += ShortcutAction.AddHomeScreenApp(casted)
                                if (currentReplacement.isNullOrEmpty().not()) {
                                    actionList += ShortcutAction.UpdateHomeScreenApps(
                                        currentReplacement!!
                                    )
                                }
                                // A hotseat app dropped here is added to the home screen and then
                                // removed from the hotseat, in that order.
                                if (droppedApp is HotseatApp) {
                                    actionList += ShortcutAction.RemoveHotseatApp(droppedApp)
                                }
                            }
                        }

                        is HomeWidget -> {
                            if (droppedApp is HomeScreenApp) {
                                // Leaves the let block before actions is assigned, so dropping a
                                // home-screen app onto a widget changes nothing.
                                return@let
                            } else {
                                val currentReplacement = CellStore.relocateCurrentItem(
                                    currentApp,
                                    prevPage,
                                    newPage,
                                    page
                                )
                                // For a non-home-screen item dropped on a widget, the add is
                                // queued first, then any update for the displaced widget.
                                actionList += ShortcutAction.AddHomeScreenApp(casted)
                                if (currentReplacement.isNullOrEmpty().not()) {
                                    actionList += ShortcutAction.UpdateHomeScreenApps(
                                        currentReplacement!!
                                    )
                                }
                            }
                        }

                        else -> {
                            // Cell is free: either move the dropped app or add it to the home screen
                            when (droppedApp) {
                                is HomeScreenApp -> {
                                    actionList += ShortcutAction.ReplaceHomeScreenApp(
                                        droppedApp,
                                        casted
                                    )
                                }
                                is HotseatApp -> {
                                    actionList += ShortcutAction.AddHomeScreenApp(casted)
                                    actionList += ShortcutAction.RemoveHotseatApp(droppedApp)
                                }
                                else -> {
                                    actionList += ShortcutAction.AddHomeScreenApp(casted)
                                }
                            }
                        }
                    }
                    // The widget branch never removes the hotseat entry itself. This check covers
                    // that case: a hotseat app dropped on a widget still ends up with add,
                    // optional update, then remove.
                    if (droppedApp is HotseatApp && currentApp is HomeWidget) {
                        actionList += ShortcutAction.RemoveHotseatApp(droppedApp)
                    }
                    actions = actionList
                }
        }
    }

    viewModel.repository.runInTransaction(
        actions
    )
}
