package app.sms.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import androidx.paging.compose.LazyPagingItems
import app.main.ActivationState
import app.sms.inbox.AdFreeItemSms
import app.sms.inbox.AdItemSms
import app.sms.inbox.AdPlaceholder
import conversation.nav.EventHandlerRef
import tracking.EventSource

// The names AdItemsList (the inbox's ad-slot impressions) uses for its items, its throttle cache
// and the work its effect runs.

/** A row of the inbox list: a thread or an ad slot. */
typealias AdItemsListViewItem = AdPlaceholder

/** When each list index last recorded an ad impression (ms), shared by every inbox list. */
object SmsCache {
    val cache = HashMap<Int, Long>()
}

/**
 * While the inbox is shown, records each ad slot (an ad's or an ad-free one) once it comes fully
 * into view; an index already in [sentIndices] is not recorded again.
 */
suspend fun TransactionBlockImpl(
    screenState: ActivationState,
    sentIndices: MutableSet<Int>,
    lazyListState: LazyListState,
    items: List<AdItemsListViewItem>,
    source: EventSource,
    eventHandler: EventHandlerRef,
) {
    if (screenState != ActivationState.ACTIVE) return
    snapshotFlow { lazyListState.layoutInfo }.collect { layout ->
        layout.visibleItemsInfo.forEach { info ->
            val slot = items.getOrNull(info.index) ?: return@forEach
            val inView = info.offset >= layout.viewportStartOffset && info.offset + info.size <= layout.viewportEndOffset
            if ((slot is AdItemSms || slot is AdFreeItemSms) && inView && sentIndices.add(info.index)) {
                recordImpression(slot, info.index, source, eventHandler)
            }
        }
    }
}

/** The paged inbox's loaded rows as a list that reads them as they load (AdItemsList's items). */
class LoadedRows(private val rows: LazyPagingItems<AdPlaceholder>) : AbstractList<AdItemsListViewItem>() {
    override val size: Int get() = rows.itemSnapshotList.items.size
    override fun get(index: Int): AdItemsListViewItem = rows.itemSnapshotList.items[index]
}
