package app.inbox.screen

import androidx.navigation.NavHostController
import inbox.viewmodel.UserMenuViewModel
import app.sms.inbox.SmsInboxAction2
import timber.log.Timber

/**
 * Resets the user menu and pops the back stack, logging any failure.
 */
class CloseAndPopBackSafely(
    private val viewModel: UserMenuViewModel,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // If the reset throws, the pop is skipped. Any exception from either call is logged and
        // swallowed here.
        try {
            viewModel.onEvent(SmsInboxAction2.Reset)
            navController.popBackStack()
        } catch (exception: Exception) {
            Timber.e(exception)
        }
    }
}
