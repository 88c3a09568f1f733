package launcher

/** A recent thread for the share sheet, read by position from MessageDaoImpl.getAll: isRead is 0 or 1. */
data class RecentContactThread(
    val threadId: Int,
    val isRead: Int,
    val title: String,
    val contactPhotoUri: String?
)
