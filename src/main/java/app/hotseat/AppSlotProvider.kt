package app.hotseat

import androidx.compose.runtime.State
import app.apps.HotseatApp
import app.apps.Placeable

/** Builds one entry per column: the app placed there, or a placeholder if the slot is empty. */
class AppSlotProvider(
    private val count: Int,
    private val apps: State<List<HotseatApp>>,
) : () -> Any {
    override fun invoke(): Any {
        val appList = apps.value
        val slots = ArrayList<Any>()
        // The result always holds exactly count entries, and a count of zero gives an empty list.
        for (index in 0 until count) {
            // The first app with this column wins, and apps outside 0 until count never appear.
            val app = appList.find { it.columnIndex == index }
            if (app != null) {
                slots.add(app)
            } else {
                slots.add(Placeable(row = 0, col = index))
            }
        }
        return slots
    }
}
