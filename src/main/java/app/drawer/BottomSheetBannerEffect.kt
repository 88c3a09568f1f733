/*
 * Hides the given sheet on first composition, and again whenever a different sheet state is
 * passed.
 */
package app.drawer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.material3.SheetState as PromptSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetBannerEffect(
    scope: CoroutineScope,
    sheetState: PromptSheetState
) {
    LaunchedEffect(sheetState) {
        // The hide runs in the caller's scope, so leaving composition does not cancel it.
        scope.launch {
            sheetState.hide()
        }
    }
}
