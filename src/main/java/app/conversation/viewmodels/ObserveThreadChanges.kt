/*
 * Mirrors one thread into the conversation view model: each emitted entry becomes the selected
 * conversation, and non-null entries also refresh the thread and its messages in state.
 */
package app.conversation.viewmodels

import kotlinx.coroutines.flow.collectLatest

class ObserveThreadChanges(
    private val viewModel: ConversationViewModel,
    private val threadId: Int,
) {

    suspend operator fun invoke() {
        viewModel.messageDao.observeEntries(threadId).collectLatest { conversation ->
            viewModel.selectedConversation = conversation

            // A null entry leaves the previous thread and messages in state.
            if (conversation == null) {
                return@collectLatest
            }

            val messages =
                viewModel.contentProviderSync.dao.getAllFor(conversation.threadId)

            viewModel._state.value =
                viewModel.state.value.copy(
                    thread = conversation,
                    contactsList = messages,
                )
        }
    }
}
