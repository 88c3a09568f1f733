package app.drawer

import androidx.compose.runtime.Composable
import app.sheet.PromptSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun BottomSheetBannerEffect(
    scope: CoroutineScope,
    sheetState: PromptSheetState
) {
    // hide() suspends, so it runs in the caller's scope.
    scope.launch {
        sheetState.hide()
    }
}
