package app.solbelia

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import app.main.EventBus
import com.pelnevan.sms.MainActivity
import com.pelnevan.sms.homescreensearch.presentation.HomeScreenSearchActivity

/** Voice button: without READ_SMS it raises the permission request (like the card), else voice search. */
fun onVoiceButtonClick(context: Context, hapticFeedback: HapticFeedback, onIncrementWidgetPermissionTrigger: () -> Unit) {
    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
        onIncrementWidgetPermissionTrigger()
    } else {
        context.startActivity(Intent(context, HomeScreenSearchActivity::class.java).putExtra("is_voice_search", true))
    }
}

/** Search button: the home search screen for typed input. */
fun onSearchButtonClick(hapticFeedback: HapticFeedback, context: Context) {
    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
    context.startActivity(Intent(context, HomeScreenSearchActivity::class.java).putExtra("is_voice_search", false))
}

/** Compose button: without READ_SMS it shows the permission badge, else a new conversation in the messenger. */
fun onComposeButtonClick(hapticFeedback: HapticFeedback, context: Context, askForSmsPermissionState: MutableState<Boolean>) {
    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
        askForSmsPermissionState.value = true
    } else {
        EventBus.anchorIndex.value = 0
        (context as MainActivity).openFeature("home_widget_compose")
    }
}
