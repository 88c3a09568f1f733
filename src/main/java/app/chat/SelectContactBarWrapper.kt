/*
 * Composable entry point that hands the whole top bar to the formatter's topBar. It passes the
 * chat state, the event reference and both navigation controllers through unchanged.
 */
package app.chat

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import chat.PhoneFormatter
import app.conversation.action.ChatState
import conversation.nav.ViewModelEventRef

@Composable
fun SelectContactBarWrapper(formatter: PhoneFormatter, state: ChatState, eventRef: ViewModelEventRef, navController: NavHostController, navigationHandler: NavHostController) {
    formatter.topBar(state, eventRef, navController, navigationHandler)
}
