/*
 * Re-runs showMediaSendSheet with every argument captured at construction. Only the composer comes
 * from the call, and p2 is not read.
 */
package app.media.sheet

import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.messages.model.Contact
import launcher.RecentContactThread
import app.util.ComposeHelpers
import contacts.ContactEntry
import gif.search.SearchText

class SendMediaSheetRecomposer(
    private val sheetState: PromptSheetState,
    private val mode: Int,
    private val uri: Uri,
    private val items: List<RecentContactThread>,
    private val attachmentsState: Contact<ContactEntry>,
    private val inputState: MutableState<SearchText>,
    private val onEvent: (Any) -> Unit,
    private val onClose: (Uri) -> Unit,
    private val title: String,
    private val flags: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Each call recomposes with the same captured references. State objects such as inputState
     * still provide their current values, but replacing any other argument needs a new instance.
     */
    override fun invoke(p1: Composer, p2: Int) {
        // The lowest bit is set before updateChangedFlags; for example, flags 6 becomes 7.
        val flags2 = ComposeHelpers.updateChangedFlags(flags or 1)
        ContactsScreens.showMediaSendSheet(
            sheetState,
            mode,
            uri,
            items,
            attachmentsState,
            inputState,
            onEvent,
            onClose,
            title,
            p1,
            flags2
        )
    }
}
