/*
 * Lets the ads sheet be closed by launching this object as a suspend block on a CoroutineScope;
 * the file-level opt-in is required because SheetState is experimental Material 3 API.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.sms.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SheetState

/**
 * Suspending block that only calls hide() on adsStates.
 */
class InboxAdsNoticeCoroutine(val adsStates: SheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        adsStates.hide()
    }
}
