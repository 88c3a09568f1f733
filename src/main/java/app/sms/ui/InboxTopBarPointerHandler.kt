package app.sms.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A long press on the inbox menu bar marks the menu open and runs onNavigateTo (the dev menu). */
class InboxTopBarPointerHandler(
    private val scope: CoroutineScope,
    private val isMenuExpanded: MutableState<Boolean>,
    private val onNavigateTo: () -> Unit
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onLongPress = {
            isMenuExpanded.value = true
            scope.launch { onNavigateTo() }
        })
    }
}
