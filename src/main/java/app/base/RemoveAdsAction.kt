/*
 * Handles the remove-ads tap: sends UiEvent.Rated, shows a short "Ads removed" toast, then hides
 * the bottom sheet.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.base

import android.content.Context
import android.widget.Toast
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import app.events.UiEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RemoveAdsAction(val onEvent: (UiEvent) -> Unit,
                               val context: Context, val scope: CoroutineScope, val provider: SheetState) : () -> Unit  {
    override fun invoke() {
        onEvent(UiEvent.Rated)
        Toast.makeText(context, "Ads removed", Toast.LENGTH_SHORT).show()
        // Hiding suspends, so it runs in the given scope instead of blocking the click callback.
        scope.launch {
            CollectPurchaseStateCoroutine(provider)
        }
    }
}
