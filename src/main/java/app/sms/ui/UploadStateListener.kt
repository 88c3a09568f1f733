package app.sms.ui

import androidx.compose.runtime.MutableState

class UploadStateListener(
    private val visibleState: MutableState<Boolean>
) : (N3.e_2.b_2) -> Unit {
    /**
     * Two state types mark loading as visible and one hides it. Any other state leaves the value
     * as it is.
     */
    override fun invoke(state: N3.e_2.b_2) {
        when (state) {
            is N3.e_2.b_2.c -> visibleState.value = true
            is N3.e_2.b_2.d_2 -> visibleState.value = false
            is N3.e_2.b_2.b_3 -> visibleState.value = true
            else -> Unit
        }
    }
}
