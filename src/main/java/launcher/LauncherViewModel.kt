package launcher

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.dao.ItemDao
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/** Launcher state of MainActivity: the unread count shown on the app's own icon badge. */
class LauncherViewModel(val itemDao: ItemDao) : ViewModel() {
    val badgeCountFlow: StateFlow<Int> = itemDao.observeTotal().stateIn(viewModelScope, SharingStarted.Eagerly, 0)
}
