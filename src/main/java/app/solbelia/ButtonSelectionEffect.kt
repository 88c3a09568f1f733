package app.solbelia

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun ButtonSelectionEffect(index: Int, lastPressedIndex: MutableState<Boolean>, pagerState: MutableIntState) {
    snapshotFlow { pagerState.intValue }
        .distinctUntilChanged()
        .conflate()
        .collect { currentPage ->
            if (currentPage != index && index != -1) {
                lastPressedIndex.value = true
                pagerState.intValue = index
            }
        }
}
