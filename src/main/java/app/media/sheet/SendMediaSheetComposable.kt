/*
 * Composable lambda that forwards its captured search state, contact callback, uri and uri
 * callback to showMediaAttachment, with change flags derived from the captured flags.
 */
package app.media.sheet

import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import gif.search.ContactAction
import gif.search.SearchText

class SendMediaSheetComposable(
    private val selectedState: MutableState<SearchText>,
    private val onEvent: (ContactAction) -> Unit,
    private val uri: Uri,
    private val onUriPicked: (Uri) -> Unit,
    private val flags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        if ((p2 and 11) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            // Example: flags 65536 gives flags2 = 2, so the parts are 0, then 2 or 512 = 514, then
            // 65536 shr 12 = 16 masked by 7168 = 0, for a total of 514. Bit 512 is always set.
            val flags2 = flags shr 15
            ContactsScreens.showMediaAttachment(
                selectedState,
                onEvent,
                uri,
                onUriPicked,
                p1,
                (flags2 and 112) or ((flags2 and 14) or 512) or ((flags shr 12) and 7168)
            )
        }
    }
}
