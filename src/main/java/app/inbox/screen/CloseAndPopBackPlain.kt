package app.inbox.screen

import androidx.navigation.NavHostController
import inbox.viewmodel.UserMenuViewModel
import app.sms.inbox.SmsInboxAction2

/**
 * Resets the user menu and pops the back stack.
 */
class CloseAndPopBackPlain(
    private val viewModel: UserMenuViewModel,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // Unlike CloseAndPopBack, exceptions from either call are not caught and reach the caller.
        viewModel.onEvent(SmsInboxAction2.Reset)
        navController.popBackStack()
    }
}
