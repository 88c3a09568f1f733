package app.faq

import q0.T3_2

/**
 * Shown by BugReportSender when the email is blank and logs are excluded.
 */
internal suspend fun sendDescribeSnackbar(
    snackbarHostState: T3_2
) {
    snackbarHostState.b("Please describe the issue you are seeing")
}
