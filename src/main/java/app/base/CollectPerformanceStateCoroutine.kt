@file:OptIn(ExperimentalMaterial3Api::class)

package app.base

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/**
 * Calls provider.hide() from inside whichever coroutine scope launched it.
 */
internal suspend fun CollectPerformanceStateCoroutine(provider: SheetState) {
    provider.hide()
}
