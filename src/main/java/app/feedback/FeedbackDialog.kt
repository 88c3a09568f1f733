package app.feedback

import platform.builders.AppColors
import android.app.Activity
import android.widget.Toast
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tracking.AnalyticsEvents
import tracking.Tracking

/**
 * A stateless holder for the composables of a two-step feedback dialog. showContent is the entry
 * point: it opens the dialog with a choice card, then either swaps to the written-feedback form or
 * starts the in-app review request. Every path that ends the dialog goes through the dismiss
 * callback that the caller passes in.
 */
class FeedbackDialog {

/**
 * The written-feedback form. On submit it sends the typed text as a negative-feedback analytics
 * event, then shows a thank-you toast and closes. An empty field is still submitted, as an empty
 * string under the "feedback" key.
 */
@Composable
fun showDialog(dismiss: () -> Unit) {
    val ctx = LocalContext.current
    // The text is remembered across recompositions only while this form stays in composition, so
    // it starts empty each time the form is shown.
    var feedback by remember { mutableStateOf("") }
    Box(
        Modifier.fillMaxWidth().padding(8.dp)
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(24.dp))
    ) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(
                "Not Impressed?",
                Modifier.fillMaxWidth(),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineLarge,
            )
            Text(
                "Tell us how we can improve your experience",
                Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
            )
            // The height is fixed at 200dp, and maxLines = 6 caps how many lines are visible
            // before the field scrolls.
            OutlinedTextField(
                value = feedback,
                onValueChange = { feedback = it },
                modifier = Modifier.fillMaxWidth().height(200.dp),
                textStyle = MaterialTheme.typography.bodySmall,
                maxLines = 6,
                shape = RoundedCornerShape(24.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = AppColors.accent,
                    cursorColor = AppColors.accent,
                    focusedBorderColor = AppColors.accent,
                    unfocusedBorderColor = AppColors.accent,
                ),
            )
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
                Button(
                    onClick = {
                        Tracking.trackEvent(AnalyticsEvents.InboxEvents.negativeFeedbackFactory(hashMapOf("feedback" to feedback)), false)
                        CoroutineScope(Dispatchers.Main).launch {
                            Toast.makeText(ctx, "Thank you for your feedback!", Toast.LENGTH_SHORT).show()
                        }
                        dismiss()
                    },
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(containerColor = AppColors.accent),
                ) {
                    Text("Submit")
                }
            }
        }
    }
}
/**
 * A tappable 124dp square that the image fills, with a caption underneath held to the same width
 * so that options line up in a row. The image has a null content description, so the caption
 * carries the only text.
 */
@Composable
fun showImageOption(image: Painter, text: String, onClick: () -> Unit) {
    Column {
        Column(
            Modifier.size(124.dp).clickable { onClick() },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(painter = image, contentDescription = null, modifier = Modifier.fillMaxSize())
        }
        Text(
            text = text,
            modifier = Modifier.width(124.dp).padding(4.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleSmall,
        )
    }
}
/**
 * Shows the first step: two options spread evenly across a card, each forwarding its tap to the
 * matching callback.
 */
@Composable
fun showNegativeResponse(
    negativeResponse: () -> Unit,
    reviewRequester: () -> Unit,
) {
    Card(
        Modifier.padding(8.dp).fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
    ) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            showImageOption(image = rememberVectorPainter(Icons.Filled.Close), text = "Not really", onClick = negativeResponse)
            showImageOption(image = rememberVectorPainter(Icons.Filled.ThumbUp), text = "Ask for a review", onClick = reviewRequester)
        }
    }
}
/**
 * Hosts both steps in one dialog and switches between them with a single remembered flag.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showContent(dismiss: () -> Unit) {
    var ctx = LocalContext.current
    // The rating choice is shown first; a negative answer switches to the feedback form
    var showFeedback by remember {
        // true keeps the choice card visible; only negativeResponse ever sets it to false, and
        // nothing sets it back.
        mutableStateOf(true)
    }
    val negativeResponse = {
        showFeedback = false
    }
    // Tracks a positive-feedback event, then asks the Play review API for a review flow
    // asynchronously. The dialog stays open until that request completes. The flow is launched
    // only if the request succeeded and the composition context is an Activity; otherwise the
    // review UI is silently skipped.
    val reviewRequester: () -> Unit = {
        Tracking.trackEvent(AnalyticsEvents.InboxEvents.positiveFeedback)
        val manager = ReviewManagerFactory.create(ctx.applicationContext ?: ctx )
        val flow =  (manager).requestReviewFlow()
        flow.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                (ctx as? Activity)?.let { manager.launchReviewFlow(it, task.result) }
            }
            // The dialog is dismissed whether or not the request succeeded, and without waiting
            // for the launched review flow to finish.
            dismiss()
        }
    }
    // Tapping outside the dialog or pressing back also calls dismiss. usePlatformDefaultWidth =
    // false lets fillMaxWidth span the screen, and animateContentSize smooths the height change
    // when the card is swapped for the taller form.
    BasicAlertDialog(
        onDismissRequest = { dismiss() },
        modifier = Modifier.animateContentSize().fillMaxWidth(),
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
            if (showFeedback) {
                showNegativeResponse(negativeResponse, reviewRequester)
            } else {
                showDialog(dismiss = dismiss)
            }
        } }
}
