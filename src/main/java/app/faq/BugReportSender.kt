package app.faq

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.analytics.EventLogger
import K0.m_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import q0.T3_2
import t0.n0_2
import v1.E_2

internal class BugReportSender(
    private val context: Context,
    private val scope: CoroutineScope,
    private val loadingState: m_2,
    private val emailState: n0_2<String>,
    private val feedbackState: n0_2<E_2>,
    private val includeLogsState: n0_2<Boolean>,
    private val snackbarHostState: T3_2
) : () -> Unit {

    override fun invoke() {
        // A non-blank email opens a mail app; a blank email shows a snackbar instead.
        if (!emailState.value.isBlank()) {
            val email = emailState.value
            val feedback = feedbackState.value.a.b

            try {
                // ACTION_SENDTO with a bare mailto: URI targets email apps only; the address,
                // subject and text go in extras.
                val intent = Intent(
                    Intent.ACTION_SENDTO,
                    Uri.parse("mailto:")
                )
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                intent.putExtra(Intent.EXTRA_SUBJECT, "Bug Report")
                intent.putExtra(Intent.EXTRA_TEXT, feedback)
                context.startActivity(intent)
            } catch (_: Throwable) {
            }

        } else {
            // The includeLogs flag picks between logging the feedback with a thank-you snackbar
            // and a prompt to describe the issue.
            if (includeLogsState.value) {
                EventLogger.logEvent(
                    eventName = "appkit_send_bug_report",
                    eventParams = mapOf(
                        Pair("bug_report", feedbackState.value.a.b)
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

        // Reached on every path, since the catch does not rethrow.
        loadingState.u(false)
    }
}
