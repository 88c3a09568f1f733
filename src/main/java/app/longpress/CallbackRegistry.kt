/*
 * Keeps one global list of listeners and sends events to them by interface type. Components call
 * register to join, which replaces an earlier listener of the same matched type, and unregister to
 * leave. Each dispatch method calls every registered listener that implements its interface.
 */
package app.longpress

import app.analytics.AppKitEventListener
import app.performance.PerformanceSettingsListener

object CallbackRegistry {
    val listeners = mutableListOf<EventListenerBase>()

    /**
     * Calls dismiss on each registered LongPressActionListener, in the order they were registered.
     */
    fun dispatchDismiss(reason: DismissReason?) {
        // filterIsInstance builds a new list, so a listener can unregister during its callback
        // without changing the list being iterated.
        listeners.filterIsInstance<LongPressActionListener>().forEach { it.dismiss() }
    }

    fun dispatchRefresh(source: String) {
        listeners.filterIsInstance<Refreshable>().forEach { it.refresh() }
    }

    fun dispatchQuery(query: String?) {
        listeners.filterIsInstance<QueryListener>().forEach { it.onQuery(query) }
    }

    /**
     * Passes previousScreen unchanged to each HomeLeaveListener.
     */
    fun dispatchHomeShown(previousScreen: String) {
        listeners.filterIsInstance<HomeLeaveListener>().forEach { it.onHomeShown(previousScreen) }
    }

    fun dispatchShow() {
        listeners.filterIsInstance<VisibilityListener>().forEach { it.onShow() }
    }

    fun dispatchHide() {
        listeners.filterIsInstance<VisibilityListener>().forEach { it.onHide() }
    }

    /**
     * The first matching branch decides which type is cleared. A callback that implements several
     * listed interfaces only replaces listeners of the first one, and types not in the list are
     * added without removing anything.
     */
    fun register(callback: EventListenerBase) {
        // Only one listener per type is kept; a new one replaces the previous one.
        when (callback) {
            is LongPressActions -> listeners.removeIf { it is LongPressActions }
            is LongPressMenuActions -> listeners.removeIf { it is LongPressMenuActions }
            is VisibilityListener -> listeners.removeIf { it is VisibilityListener }
            is NavigationListener -> listeners.removeIf { it is NavigationListener }
            is LongPressActionListener -> listeners.removeIf { it is LongPressActionListener }
            is Refreshable -> listeners.removeIf { it is Refreshable }
            is AppKitEventListener -> listeners.removeIf { it is AppKitEventListener }
            is QueryListener -> listeners.removeIf { it is QueryListener }
            is PerformanceSettingsListener -> listeners.removeIf { it is PerformanceSettingsListener }
        }
        // Added at the end, so it is called after listeners registered earlier.
        listeners.add(callback)
    }

    fun unregister(callback: EventListenerBase) {
        // Removes only the first equal entry; a callback that was never registered leaves the list
        // unchanged.
        listeners.remove(callback)
    }
}
