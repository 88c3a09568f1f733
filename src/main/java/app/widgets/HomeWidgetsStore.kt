/*
 * Stores widgets placed on the home grid as rows of home_screen_widgets, through Room's raw SQLite
 * helper. Each delete goes through one helper that runs on the IO dispatcher inside a transaction
 * and returns the count of rows removed; inserts run the same way and return the new row's id.
 * Reads come from a Room flow that re-queries the whole table whenever Room sees a write to it,
 * and widgets() takes a single snapshot from that flow.
 */
package app.widgets

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.room.CoroutinesRoom
import java.util.concurrent.Callable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import tech.drasator.appscenter.AppsDatabase

/** WidgetsRepository on the launcher database's home_screen_widgets table. */
class HomeWidgetsStore(private val database: AppsDatabase) : WidgetsRepository {
    /**
     * A null where clause deletes every row, which is how removeAll clears the table; args fill
     * the ? marks in order.
     */
    private suspend fun delete(where: String?, vararg args: Any): Int = withContext(Dispatchers.IO) {
        database.runInTransaction(Callable { database.openHelper.writableDatabase.delete(TABLE, where, args) })
    }

    override suspend fun removeWidget(widgetIdToRemove: String): Int = delete("widgetId = ?", widgetIdToRemove)

    override suspend fun removeAll(): Int = delete(null)

    /**
     * row and column are quoted because both are SQL keywords; matching widgetId as well removes
     * only that widget at the spot, unlike removeWidgetsByPosition.
     */
    override suspend fun remove(widgetId: String, position: WidgetPosition): Int =
        delete("widgetId = ? AND pageIndex = ? AND `row` = ? AND `column` = ?", widgetId, position.page, position.row, position.column)

    override suspend fun removeWidgetsByPosition(pageIndex: Int, row: Int, column: Int): Int =
        delete("pageIndex = ? AND `row` = ? AND `column` = ?", pageIndex, row, column)

    override suspend fun add(widget: HomeWidget): Long = withContext(Dispatchers.IO) {
        val values = ContentValues().apply {
            // The table's own id column is not put, so the database assigns it and the widget's
            // rowId is not stored; owner is kept by enum name.
            put("widgetId", widget.id); put("pageIndex", widget.pageIndex); put("row", widget.row); put("column", widget.column)
            put("rowSpan", widget.rowSpan); put("columnSpan", widget.columnSpan); put("isPublic", widget.isPublic); put("owner", widget.owner.name)
        }
        // CONFLICT_ABORT makes a constraint clash throw rather than replace an existing row.
        database.runInTransaction(Callable { database.openHelper.writableDatabase.insert(TABLE, SQLiteDatabase.CONFLICT_ABORT, values) })
    }

    /**
     * Emits the widgets of the first list and then completes, so a collector sees the table as it
     * was when collection began and no later change.
     */
    override fun widgets(): Flow<HomeWidget> = flow { getWidgets().first().forEach { emit(it) } }

    override fun getWidgets(): Flow<List<HomeWidget>> =
        CoroutinesRoom.createFlow(database, false, arrayOf(TABLE), Callable {
            // Each element moves the cursor one row forward before reading it, starting from
            // before the first row, so element i is row i.
            database.query("SELECT * FROM home_screen_widgets", null).use { c -> List(c.count) { c.moveToNext(); c.widget() } }
        })

    /**
     * Columns are looked up by name, so their order in the table does not matter; isPublic reads
     * as true when nonzero, and WidgetOwner.valueOf throws on a name outside the enum.
     */
    private fun Cursor.widget() = HomeWidget(
        getString(getColumnIndexOrThrow("widgetId")), getInt(getColumnIndexOrThrow("pageIndex")),
        getInt(getColumnIndexOrThrow("row")), getInt(getColumnIndexOrThrow("column")),
        getInt(getColumnIndexOrThrow("rowSpan")), getInt(getColumnIndexOrThrow("columnSpan")),
        getInt(getColumnIndexOrThrow("isPublic")) != 0, WidgetOwner.valueOf(getString(getColumnIndexOrThrow("owner"))),
        getInt(getColumnIndexOrThrow("id")),
    )

    private companion object {
        const val TABLE = "home_screen_widgets"
    }
}
