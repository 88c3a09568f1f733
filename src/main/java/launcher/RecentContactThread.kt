package launcher

/** A recent conversation row for the attachment sheet (ItemDao.getAll). */
data class RecentContactThread(
    val threadId: Int,
    val isRead: Int,
    val title: String,
    val contactPhotoUri: String?
)
