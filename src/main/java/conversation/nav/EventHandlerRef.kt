package conversation.nav

import app.sms.inbox.SmsInboxAction

/** The inbox view model's event handler (viewModel::onEvent). */
typealias EventHandlerRef = (SmsInboxAction) -> Unit
