/*
 * Two shared MutableStates tie the prompt together. rewardPopup marks a Watch Ad tap in progress
 * and turns the button into a spinner, and adLoading marks a failed show waiting for its toast.
 * RewardedAdPromptEffect hands onShowAd a failure callback that turns the first off and the second
 * on. showRewardedAdToast then consumes adLoading, shows the toast and closes the prompt with the
 * reason "ad_failed".
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.sms.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import prompt.PromptBackground
import tracking.UiBarLocation

/** Body of the rewarded-ad prompt: close, image, title, text and the Watch Ad button. */
@Composable
fun RewardAdSheetContent(
    onDismiss: (String) -> Unit,
    sheetState: SheetState,
    imageResource: Int,
    imageWidthFraction: Float,
    imageScale: Float,
    background: PromptBackground,
    contentDescription: String,
    rewardPopup: MutableState<Boolean>,
    sourceFrom: UiBarLocation,
    showNoAds: Boolean,
    sheetTitle: String,
    scope: CoroutineScope
) {
    Column(
        modifier = Modifier.fillMaxWidth().background(background.color).padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The close tap runs RewardAdSheetSuspendLambda with the sheet state in the given scope.
        // onDismiss gets "close_button" only after that suspend call returns.
        IconButton(
            onClick = { scope.launch { RewardAdSheetSuspendLambda(sheetState); onDismiss("close_button") } },
            modifier = Modifier.align(Alignment.End)
        ) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
        // imageWidthFraction sizes the image against the column width, and imageScale then scales
        // the drawn image without changing its layout size.
        Image(
            painter = painterResource(imageResource),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(imageWidthFraction).scale(imageScale)
        )
        // The No Ads label shows only when showNoAds is set, while the title and text always show.
        if (showNoAds) Text(text = "No Ads", style = MaterialTheme.typography.labelLarge)
        Text(text = sheetTitle, style = MaterialTheme.typography.titleLarge, textAlign = TextAlign.Center)
        Text(text = contentDescription, textAlign = TextAlign.Center, modifier = Modifier.padding(vertical = 8.dp))
        // A tap raises rewardPopup; the button shows progress until the prompt clears it.
        Button(onClick = DismissAction3(sourceFrom, rewardPopup)) {
            if (rewardPopup.value) CircularProgressIndicator(modifier = Modifier.size(24.dp)) else Text(text = "Watch Ad")
        }
    }
}

/** Asks for the ad; if it cannot be shown, the callback clears the tap and raises adLoading for the toast. */
fun RewardedAdPromptEffect(
    onShowAd: (() -> Unit) -> Unit,
    rewardPopup: MutableState<Boolean>,
    adLoading: MutableState<Boolean>
) {
    // onShowAd receives the failure callback and does not run it here; the callback runs only if
    // onShowAd calls it.
    onShowAd {
        rewardPopup.value = false
        adLoading.value = true
    }
}

/** After a failed show: a toast, then the prompt closes. */
fun showRewardedAdToast(context: Context, onDismiss: (String) -> Unit, adLoading: MutableState<Boolean>) {
    // Without a pending failure this returns at once, so it may run repeatedly and acts only after
    // a failure.
    if (!adLoading.value) return
    // Cleared before the toast, so one failure yields at most one toast and one dismissal.
    adLoading.value = false
    Toast.makeText(context, "Ad not available, try again later", Toast.LENGTH_SHORT).show()
    onDismiss("ad_failed")
}
