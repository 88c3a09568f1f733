package app.faq

import q0.T3_2

/**
 * Suspending, so BugReportSender launches it in its coroutine scope.
 */
internal suspend fun sendThankYouSnackbar(
    snackbarHostState: T3_2
) {
    snackbarHostState.b("Thank you. Bug report sent")
}
