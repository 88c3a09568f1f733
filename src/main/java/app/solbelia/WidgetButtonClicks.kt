package app.solbelia

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.core.content.ContextCompat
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
