/*
 * Hides a bottom sheet from a plain click callback by launching a coroutine on the given scope
 * that calls hide on the sheet state.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.base

import androidx.compose.material3.ExperimentalMaterial3Api
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.SheetState

class LaunchCollectorAction(val scope: CoroutineScope, val provider: SheetState) : () -> Unit {
    override fun invoke() {
        scope.launch {
            CollectPerformanceStateCoroutine(provider)
        }
    }

}
