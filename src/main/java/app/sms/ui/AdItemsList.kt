/*
 * Tracks ad impressions for a lazy list. AdItemsList keeps a set of reported indices that survives
 * recomposition and empties it when sCounter differs from the value stored in ComposeHelpers. It
 * then hands that set, the list state, the items and the event handler to TransactionBlockImpl
 * inside an effect. recordImpression throttles each index using timestamps kept in SmsCache.cache
 * and sends RecordAdImpression through the event handler.
 */
package app.sms.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import app.main.ActivationState
import app.sms.inbox.AdPlaceholder
import app.sms.inbox.SmsInboxAction
import androidx.compose.foundation.lazy.LazyListState
import conversation.nav.EventHandlerRef
import logging.Logger2
import tracking.EventSource
import app.util.ComposeHelpers

@Composable
fun AdItemsList(
    source: EventSource,
    lazyListState: LazyListState,
    items: List<AdItemsListViewItem>,
    screenState: ActivationState,
    eventHandler: EventHandlerRef,
    sCounter: Int,
) {
    // The same set instance is passed into the effect, so clearing it here is seen by the effect
    // that restarts when sCounter changes.
    val sentIndices = remember { mutableSetOf<Int>() }
    // A changed counter starts a fresh set of tracked indices
    if (sCounter != ComposeHelpers.sCounter) {
        ComposeHelpers.sCounter = sCounter
        sentIndices.clear()
    }
    // Any change to the list state, screen state or counter cancels the running block and starts a
    // new one.
    LaunchedEffect(lazyListState, screenState, sCounter) {
        TransactionBlockImpl(
            screenState,
            sentIndices,
            lazyListState,
            items,
            source,
            eventHandler,
        )
    }
}

internal fun recordImpression(
    adPlaceholder: AdPlaceholder,
    index: Int,
    source: EventSource,
    eventHandler: EventHandlerRef,
) {
    val currentTime = System.currentTimeMillis()
    val sAdViewIndices = SmsCache.cache
    // The throttle is keyed by index alone, so the same index reported from a different source or
    // placeholder shares one timestamp.
    if (sAdViewIndices.containsKey(index)) {
        val lastTimeForIndex = sAdViewIndices[index]
        // If less than 1 second has passed, don't record another impression
        if (lastTimeForIndex != null && currentTime - lastTimeForIndex < 1000) {
            return
        }
    }
    Logger2.instance.log("Recording advertisement impression for source $source with placeholder $adPlaceholder at index $index")
    // Update the timestamp for this index
    sAdViewIndices[index] = currentTime
    eventHandler(
        SmsInboxAction.RecordAdImpression(
            adPlaceholder,
            index,
            source
        )
    )
}
