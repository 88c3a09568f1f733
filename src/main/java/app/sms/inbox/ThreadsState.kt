package app.sms.inbox

import app.messages.model.ThreadWithUnreadCount

/** The recycle-bin list: loading, failed, or loaded. */
sealed interface ThreadsState {
    data object Loading : ThreadsState

    data object Error : ThreadsState

    data class Success(val data: List<ThreadWithUnreadCount?>) : ThreadsState
}
