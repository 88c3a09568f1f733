package app.widgets

import kotlinx.coroutines.flow.Flow

/**
 * DAO for home_screen_widgets, the widgets placed on the home grid.
 */
interface SolbeLiaDao {
    /**
     * The highest page that holds a widget, re-emitted on every change of the table; null while
     * no widget is placed.
     */
    fun maxPage(): Flow<Int?>
}
