@file:OptIn(ExperimentalMaterial3Api::class)

package app.base

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/**
 * Calls provider.hide() once the remove-ads action has already shown its toast.
 */
internal suspend fun CollectPurchaseStateCoroutine(provider: SheetState) {
    provider.hide()
}
