package app.widgets

import androidx.compose.runtime.Composable
import app.apps.GridCell
import kotlinx.coroutines.flow.Flow

/** Who offers a widget: the host app (CLIENT); NOT_SET is the table's default. */
enum class WidgetOwner { NOT_SET, CLIENT }

enum class WidgetCategory { CUSTOM }

/** Where an available widget may be placed. */
enum class SupportedPlacement { BOTH }

/** What an available widget shows. */
typealias PreviewWidgetConfig = @Composable () -> Unit

/** A widget the user can place, [width] x [height] cells. */
data class AvailableWidget(
    val id: String,
    val name: String,
    val width: Int,
    val height: Int,
    val placement: SupportedPlacement,
    val category: WidgetCategory,
    val owner: WidgetOwner,
    val previewConfig: PreviewWidgetConfig?,
)

/** A placed widget's page, top-left cell and size in cells. */
data class WidgetPosition(val page: Int, val row: Int, val column: Int, val rowSpan: Int, val columnSpan: Int) {
    /** Every (row, column) cell the widget covers. */
    fun cells(): Set<Pair<Int, Int>> =
        (row until row + rowSpan).flatMap { r -> (column until column + columnSpan).map { c -> r to c } }.toSet()
}

/** A widget placed on the home grid, one row of home_screen_widgets: [id] is its widgetId, [rowId] the row's own id. */
data class HomeWidget(
    val id: String,
    val pageIndex: Int,
    override val row: Int,
    val column: Int,
    override val rowSpan: Int,
    val columnSpan: Int,
    val isPublic: Boolean = true,
    val owner: WidgetOwner = WidgetOwner.NOT_SET,
    val rowId: Int = 0,
) : GridCell(rowSpan = rowSpan, colSpan = columnSpan, row = row, col = column) {
    /** FeatureRegistry's form: the table's columns in order (id, widgetId, pageIndex, row, column, rowSpan, columnSpan, isPublic, owner). */
    constructor(id: Int, name: String, defaultRow: Int, defaultColumn: Int, mobileRow: Int, mobileRowSpan: Int, mobileColumnSpan: Int, mobileActive: Boolean, data: WidgetOwner) :
        this(name, defaultRow, defaultColumn, mobileRow, mobileRowSpan, mobileColumnSpan, mobileActive, data, id)

    fun toWidgetPosition() = WidgetPosition(pageIndex, row, column, rowSpan, columnSpan)

    /** The same position under the name AddWidgetsToHome uses. */
    fun position() = toWidgetPosition()

    /** The page and top-left cell: two widgets with one key share a position whatever their size. */
    fun positionKey() = Triple(pageIndex, row, column)
}

/** Store of the placed home widgets; each call returns the number of rows removed. */
interface WidgetsRepository {
    suspend fun removeWidget(widgetIdToRemove: String): Int

    suspend fun removeAll(): Int

    suspend fun remove(widgetId: String, position: WidgetPosition): Int

    suspend fun removeWidgetsByPosition(pageIndex: Int, row: Int, column: Int): Int

    /** Stores [widget] as a new row; returns the row's id. */
    suspend fun add(widget: HomeWidget): Long

    /** The placed widgets, as stored. */
    fun widgets(): Flow<HomeWidget>

    /** The placed widgets under the name AddWidgetsToHome reads them by. */
    fun load(): Flow<HomeWidget> = widgets()

    /** The placed widgets as one list, again on every change. */
    fun getWidgets(): Flow<List<HomeWidget>>
}
