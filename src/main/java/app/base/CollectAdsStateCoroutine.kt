@file:OptIn(ExperimentalMaterial3Api::class)

package app.base

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/**
 * This wrapper lets a launched coroutine call provider.hide() with nothing else added.
 */
internal suspend fun CollectAdsStateCoroutine(provider: SheetState) {
    provider.hide()
}
