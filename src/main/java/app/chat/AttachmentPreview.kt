/*
 * Stacks two MediaPreviewBox buttons in a column, 8dp apart. The first gets a SaveFileAction as
 * its click handler and the second gets an OpenUriAction. Both actions receive the same repository
 * event reference, URI and MIME type. Only the save action also takes the Context.
 */
package app.chat

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import conversation.nav.ViewModelEventRef

@Composable
fun AttachmentPreview(
    modifier: Modifier,
    uri: Uri,
    mimeType: String,
    repository: ViewModelEventRef,
    context: Context
) {
    Column(
        modifier = modifier
            .wrapContentSize()
    ) {
        // Both action objects are built again on every recomposition and passed as onClick.
        MediaPreviewBox(
            onClick = SaveFileAction(
                eventRef = repository,
                context = context,
                uri = uri,
                name = mimeType
            ),
            content = { saveButtonLambda() }
        )

        Spacer(modifier = Modifier.height(8.dp))

        MediaPreviewBox(
            onClick = OpenUriAction(
                eventRef = repository,
                uri = uri,
                name = mimeType
            ),
            content = { forwardButtonLambda() }
        )
    }
}
