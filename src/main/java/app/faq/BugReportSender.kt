/*
 * Handles the bug report send action as a no-argument function object that holds the screen's
 * context, coroutine scope, focus manager, form states and snackbar host. Each call reads the
 * email state to choose between opening an email app and the logging branch. Snackbars are shown
 * on the given scope because showSnackbar suspends, and focus is cleared last.
 */
package app.faq

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.TextFieldValue
import app.analytics.AppKitEventLogger as EventLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BugReportSender(
    private val context: Context,
    private val scope: CoroutineScope,
    private val focusManager: FocusManager,
    private val emailState: MutableState<String>,
    private val feedbackState: MutableState<TextFieldValue>,
    private val includeLogsState: MutableState<Boolean>,
    private val snackbarHostState: SnackbarHostState
) : () -> Unit {

    override fun invoke() {
        // A non-blank email takes the intent path, with that email as the recipient. An empty or
        // whitespace-only value such as "  " goes to the logs branch.
        if (!emailState.value.isBlank()) {
            val email = emailState.value
            val feedback = feedbackState.value.text

            // Any throwable from building or starting the intent is caught and turned into a
            // snackbar instead of escaping the click. This includes ActivityNotFoundException when
            // no app handles mailto:.
            try {
                val intent = Intent(
                    Intent.ACTION_SENDTO,
                    Uri.parse("mailto:")
                )
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                intent.putExtra(Intent.EXTRA_SUBJECT, "Bug Report")
                intent.putExtra(Intent.EXTRA_TEXT, feedback)
                context.startActivity(intent)
            } catch (_: Throwable) {
                scope.launch {
                    snackbarHostState.showSnackbar("Could not open an email app")
                }
            }

        } else {
            // When includeLogs is set, the feedback text is logged as the bug_report parameter and
            // the thank-you snackbar follows. Otherwise only the describe prompt is shown.
            if (includeLogsState.value) {
                EventLogger.logEvent(
                    eventName = "appkit_send_bug_report",
                    eventParams = mapOf(
                        Pair("bug_report", feedbackState.value.text)
                    )
                )

                scope.launch {
                    sendThankYouSnackbar(snackbarHostState)
                }

            } else {
                scope.launch {
                    sendDescribeSnackbar(snackbarHostState)
                }
            }
        }

        // Runs on every branch. The snackbar coroutines are only launched at this point, not
        // finished, so focus clears at once.
        focusManager.clearFocus(false)
    }
}
