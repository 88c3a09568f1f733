package conversation.nav

import app.conversation.action.ChatAction

/** The conversation view model's event handler (viewModel::onEvent). */
typealias ViewModelEventRef = (ChatAction) -> Unit
