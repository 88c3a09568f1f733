package launcher

import androidx.lifecycle.ViewModel
import app.data.dao.ItemDao
import app.main.EventBus
import kotlinx.coroutines.flow.StateFlow

/** Launcher state of MainActivity: the unread count shown on the app's own icon badge. */
class LauncherViewModel(val itemDao: ItemDao) : ViewModel() {
    val badgeCountFlow: StateFlow<Int> = EventBus.unreadCount
}
