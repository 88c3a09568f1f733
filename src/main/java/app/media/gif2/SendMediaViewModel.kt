package app.media.gif2

import android.app.Application
import androidx.lifecycle.ViewModel
import app.data.dao.ItemDao
import app.sms.ContentProviderSync
import app.sms.MessageTransaction

/** Holds what the attachment-sheet coroutines send media with (SendMediaEventCoroutine). */
class SendMediaViewModel(
    val application: Application,
    val dao: ItemDao,
    val sendOptions: MessageTransaction,
    val sendTarget: ContentProviderSync
) : ViewModel()
