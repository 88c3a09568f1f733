/*
 * Shows the chat's recipient text as a number button with a 16dp gap below it, inside a lazy list
 * item. Its action goes to SearchSubmitHandler, which sends SelectNumber to onSearch and then
 * navigates navController to the chat route.
 */
package app.chat.screens

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.conversation.action.ChatState
import app.chat.NumberButton
import conversation.nav.ViewModelEventRef

class GroupMembersSection(
    val members: ChatState,
    val onSearch: ViewModelEventRef,
    val navController: NavHostController,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val modifier = Modifier
        Column(modifier) {
            NumberButton.show(
                members.recipientText,
                SearchSubmitHandler(onSearch, navController),
            )

            Spacer(modifier.height(16.dp))
        }
    }
}
