@file:OptIn(ExperimentalMaterial3Api::class)

package app.sms.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/**
 * Suspends the caller until state.hide() completes, doing nothing else.
 */
suspend fun RewardAdSheetSuspendLambda(state: SheetState) {
    state.hide()
}
