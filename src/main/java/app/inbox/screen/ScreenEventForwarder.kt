package app.inbox.screen

import inbox.viewmodel.UserMenuViewModel
import app.sms.inbox.SmsInboxAction2

/**
 * Forwards user menu actions to the view model.
 */
fun ScreenEventForwarder(viewModel: UserMenuViewModel): (SmsInboxAction2) -> Unit = viewModel::onEvent
