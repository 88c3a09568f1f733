/*
 * Exposes the recycle-bin thread list as a ThreadsState flow. The state starts as Loading, becomes
 * Success on each list the repository emits and becomes Error if that flow throws. The DAO,
 * repository and transaction are public so the deleteThreadMessages and restoreThread extensions
 * can use them.
 */
package inbox.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.dao.ItemDao
import repository.MessagesRepository
import app.datastore.PreferencesDataStore
import app.sms.MessageTransaction
import app.sms.inbox.ThreadsState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class RecycleBinViewModel(
    val messageDao: ItemDao,
    val messagesRepo: MessagesRepository,
    val messageTransaction: MessageTransaction,
    dataStore: PreferencesDataStore
) : ViewModel() {
    val mutableState = MutableStateFlow<ThreadsState>(ThreadsState.Loading)
    val state = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            messagesRepo.getRecylceBinList()
                .catch {
                    // catch ends the collection, so after a failure the state stays Error and
                    // later repository changes are not seen.
                    mutableState.value = ThreadsState.Error
                }
                .collect { data ->
                    if (data.isEmpty()) {
                        // An empty result is still Success, with an empty list, rather than
                        // Loading or Error.
                        mutableState.value = ThreadsState.Success(data = emptyList())
                    } else {
                        mutableState.value = ThreadsState.Success(data = data)
                    }
                }
        }
    }
}
