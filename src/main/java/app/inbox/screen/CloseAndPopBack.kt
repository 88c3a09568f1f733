package app.inbox.screen

import androidx.navigation.NavHostController
import inbox.viewmodel.UserMenuViewModel
import app.sms.inbox.SmsInboxAction2
import timber.log.Timber

/**
 * Resets the user menu and pops the back stack, logging any failure.
 */
class CloseAndPopBack(
    private val viewModel: UserMenuViewModel,
    private val navController: NavHostController
) : () -> Unit {
    /**
     * A failing reset skips the pop. Exceptions are logged rather than rethrown, so the caller
     * never sees them.
     */
    override fun invoke() {
        try {
            viewModel.onEvent(SmsInboxAction2.Reset)
            navController.popBackStack()
        } catch (exception: Exception) {
            Timber.e(exception)
        }
    }
}
