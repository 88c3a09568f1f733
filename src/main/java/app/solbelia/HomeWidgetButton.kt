/*
 * Renders a full-width translucent card that sends a tap either into the SMS permission flow or
 * into the home-screen widget feature. Each tap first scrolls the collapsing content to the top,
 * then checks READ_SMS. Without the permission, a counter is bumped so SmsPermissionEffect is
 * composed with a new value. With it, the scroll offset may be refreshed before MainActivity opens
 * the feature. The inner BigVoiceIconWidget bumps the same counter without any check.
 */
package app.solbelia

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.compose.runtime.mutableStateOf
import app.main.EventBus
import app.navigation.Route
import com.pelnevan.sms.MainActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import locals.LocalCollapsingContentScrollState
import platform.builders.AppColors
import androidx.compose.material3.CardDefaults
import tracking.Tracking2
import tracking.TrackingEvents

object HomeWidgetButton {

    @Composable
    fun renderContent() {
        val context = LocalContext.current
        val scrollProvider = LocalCollapsingContentScrollState.current

        var exposeNotificationAccessPermissionScreen by remember {
            mutableStateOf(false)
        }

        val showNotificationAccessDialog = { exposeNotificationAccessPermissionScreen = true }
        // Starts at 0, so SmsPermissionEffect is not composed until the first request. Each
        // increment (0→1, then 1→2) hands it a new value, so a repeated tap differs from the one
        // before.
        var permissionIndex by remember { mutableIntStateOf(0) }
        if (permissionIndex > 0) {
            SmsPermissionEffect(permissionIndex, showNotificationAccessDialog)
        }

        val scope = rememberCoroutineScope()
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // Runs in the composition's scope, so scrollTo(0) finishes before the
                    // permission check and navigation follow.
                    scope.launch {
                        scrollProvider.scrollTo(0)
                        val permisisonGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED
                        if (permisisonGranted.not()) {
                            permissionIndex += 1
                            Tracking2.trackEventSilently(TrackingEvents.solbeLiaPermissionBoxClicked)
                        } else {
                            // Only when the current address is not the inbox route is the offset
                            // refreshed, followed by a 100 ms pause before openFeature.
                            if(EventBus.defaultAddress != Route.Inbox.route) {
                                EventBus.refreshScrollOffset()
                                delay(100)
                            }
                            (context as MainActivity).openFeature("HOME_SCREEN_WIDGET")
                        }
                    }
                },
            shape = RoundedCornerShape(16),
            colors = CardDefaults.cardColors(AppColors.withAlpha(0.7f, AppColors.base)),
            border = BorderStroke(
                width = 0.5.dp,
                color = AppColors.withAlpha(0.7f, AppColors.base)
            )
        ) {
            BigVoiceIconWidget {
                // Increments without checking READ_SMS, so this path always composes
                // SmsPermissionEffect.
                permissionIndex += 1
            }
        }
    }
}
