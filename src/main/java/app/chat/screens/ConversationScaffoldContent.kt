/*
 * Renders the recent-contacts body: a column inset by the scaffold padding, holding a full-width
 * white lazy list to which MessagesListContent adds one row per contact. Unlike the suggestions
 * body, it adds no content padding and reads a plain List rather than paged data.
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
import app.messages.model.Contact
import conversation.nav.ViewModelEventRef

/**
 * The list state is owned by the caller, so scrolling survives the rebuild of this object on every
 * recomposition.
 */
class ConversationScaffoldContent(

    private val listScope: LazyListState,

    private val items: List<Contact>,

    private val dispatch: ViewModelEventRef,

    private val navController: NavHostController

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

            LazyColumn(

                modifier =

                Modifier.fillMaxWidth()
                    .background(Color.White, RectangleShape),

                state =

                listScope

            ) {

                // Runs the row builder against this LazyListScope right away, so the rows are
                // registered during this list's content pass.
                MessagesListContent(

                    items,

                    dispatch,

                    navController

                ).invoke(this)

            }

        }

    }

}
