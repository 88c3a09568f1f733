package app.inbox.screen

import inbox.viewmodel.UserMenuViewModel
import app.sms.inbox.UserMenuAction

/**
 * Forwards user menu actions to the view model.
 */
fun ScreenEventForwarder(viewModel: UserMenuViewModel): (UserMenuAction) -> Unit = viewModel::onEvent
