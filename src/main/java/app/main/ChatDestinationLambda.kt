package app.main

import android.content.Intent
import logging.Logger2
import kotlin.random.Random

/**
 * Determines the chat destination for an intent and, if it is a chat route,
 * publishes it with a random suffix to the ViewModel's chat destination flow.
 */
internal class ChatDestinationLambda(
    private val viewModel: MainActivityHelperViewModel,
    private val intent: Intent,
) {
    suspend operator fun invoke() {
        val destination = viewModel.getChatDestination(intent)
        // Only values starting with "chat" are published, whether they came from the data URI or
        // the "destination" extra.
        if (destination != null && destination.startsWith("chat")) {
            // A MutableStateFlow skips a value equal to its current one, so the random suffix lets
            // the same route be published again.
            val randomizedDestination =
                destination + "&random=" + Random.nextInt()
            viewModel.mutableChatDestination.value = randomizedDestination
            Logger2.instance.log("Chat destination: $randomizedDestination")
        }
    }
}
