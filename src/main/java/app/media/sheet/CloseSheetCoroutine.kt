/*
 * Suspends until the SheetState finishes hiding. SheetActionLambda launches it and clears the
 * visibility flag when this job completes.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.media.sheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

class CloseSheetCoroutine(private val sheetState: SheetState) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        sheetState.hide()
    }
}
