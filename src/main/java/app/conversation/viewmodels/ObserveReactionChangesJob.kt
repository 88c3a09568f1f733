/*
 * Watches a count for one conversation through the view model's DAO and sets the view model's
 * refresh flag on every emission.
 */
package app.conversation.viewmodels

import kotlinx.coroutines.flow.FlowCollector

class ObserveReactionChangesJob(private val viewModel: ConversationViewModel, private val conversationId: Int) {
  
  class ReactionChangesCollector(private val viewModel: ConversationViewModel) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
      // The value is ignored; any emission, including the first, triggers a refresh.
      viewModel._state.value = viewModel.state.value.copy(refresh = true)
    }
  }
  
  suspend fun observeReactionChanges() {
    viewModel.messageDao.observeCountById(conversationId).collect(ReactionChangesCollector(viewModel))
  }
}
