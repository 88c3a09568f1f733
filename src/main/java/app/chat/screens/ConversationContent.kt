/*
 * Lays out the body of the contact-picking screen: a column inset by the scaffold's padding,
 * holding one white, full-width lazy list whose rows SuggestionsListContent fills. All inputs
 * arrive through the constructor, and invoke runs inside a composition with the scaffold's
 * PaddingValues.
 */
package app.chat.screens

import androidx.navigation.NavHostController
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.conversation.action.ChatState
import app.messages.model.Contact
import conversation.nav.ViewModelEventRef
import androidx.paging.compose.LazyPagingItems
import java.util.LinkedHashMap

/**
 * The list state is owned by the caller, so the scroll position survives even though a new
 * instance is built each time the scaffold body recomposes.
 */
class ConversationContent(

    private val listScope: LazyListState,

    private val state: ChatState,

    private val suggestions: LazyPagingItems<Contact>,

    private val onAction: ViewModelEventRef,

    private val navController: NavHostController,

    private val cache: LinkedHashMap<Char?, Int>

) {

    @Composable
    operator fun invoke(

        paddingValues: PaddingValues

    ) {

        Column(

            modifier =

            Modifier.padding(

                paddingValues

            )

        ) {

            // The 16 dp content padding applies on every side, so the first and last rows are not
            // flush with the list edges.
            LazyColumn(

                modifier =

                Modifier.fillMaxWidth()
                    .background(Color.White, RectangleShape),

                state =

                listScope,

                contentPadding =

                PaddingValues(16.dp)

            ) {

                // The lookup keyed by nullable characters is built by the caller from the same
                // paged suggestions and is only passed through here.
                SuggestionsListContent(

                    state,

                    suggestions,

                    onAction,

                    navController,

                    cache

                ).invoke(this)

            }

        }

    }

}
