package app.ui.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.window.Dialog

// The walkthrough's learn-more dialog: WalkthroughScaffold's card (fixed texts, Close and Next)
// while show is true. The page title is passed along but the card does not show it.
object Analytics {
    @Composable
    fun WalkthroughDialog(title: AnnotatedString, show: Boolean, onClose: () -> Unit, onNext: () -> Unit) {
        if (show) {
            Dialog(onDismissRequest = onClose) { WalkthroughScaffold(onClose, onNext) }
        }
    }
}
