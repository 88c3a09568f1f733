/*
 * Shows a full-screen prompt asking the user to make this app the default SMS app, and moves to
 * the inbox once that is done. Content follows the inbox screen's activation state from EventBus
 * to pick the status bar style and to send the screen impression, then draws the layout. The
 * button either goes straight to the inbox when READ_SMS is already granted, or sets a remembered
 * flag that brings the role request into composition. Granting the role navigates to the inbox
 * with the back stack cleared, and denying it resets the flag. Each outcome is tracked under the
 * same screen name.
 */
package app.sms.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import app.R
import analytics.ScreenImpression
import app.main.ActivationState
import app.main.EventBus
import app.navigation.Route
import app.gif.RequestSmsPermission
import app.ui.SetStatusBarColor
import app.walkthrough.LocalWalkthroughColors
import platform.builders.AppColors
import tracking.ActivityLevel
import tracking.AnalyticsEvents
import tracking.Tracking2

/**
 * SMS permission screen
 */
class InboxPermissionScreen {
    @Composable
    fun Content(navController: NavController) {
        // Until the flow emits, the state is INACTIVE, so the first frame has a transparent status
        // bar and sends no impression.
        val screenState by EventBus.inboxScreenStateEventsFlow.collectAsState(initial = ActivationState.INACTIVE)
        ApplyScreenState(screenState)
        // The status bar colour follows the screen state
        if (screenState == ActivationState.ACTIVE) {
            SetStatusBarColor(LocalWalkthroughColors.current.statusBar, true)
        } else {
            SetStatusBarColor(Color.Transparent, false)
        }
        val context = LocalContext.current
        // This runs in the composition body rather than in an effect, so the background colour is
        // set again on every recomposition of this screen.
        EventBus.updateBackgroundColor(AppColors.defaultBackground)
        // remember keeps the request flag only across recompositions. It starts false again when
        // the screen re-enters composition or the activity is recreated.
        val requestedState = remember {
            mutableStateOf(false)
        }
        // requestRole is called only while the flag is true. The denied callback sets the flag
        // back to false, so a later tap can raise the request again. The granted callback leaves
        // the flag set and navigates away instead.
        if (requestedState.value) {
            RequestSmsPermission.requestRole(
                onRoleGranted = {
                    val state = EventBus.inboxScreenState
                    EventBus.updateBackgroundColor(AppColors.defaultBackground)
                    Tracking2.trackEvent(
                        AnalyticsEvents.smsPermissionStateChangedFactory(
                            "inbox_sms_permission_screen",
                            ActivityLevel.Active,
                            hashMapOf("sms_default" to "Granted")
                        ),
                        false
                    )
                    // Go to the inbox
                    navController.navigate(Route.Inbox.route, NavigateToInbox(navController))
                },
                onRoleDenied = {
                    Tracking2.trackEvent(
                        AnalyticsEvents.smsPermissionStateChangedFactory(
                            "inbox_sms_permission_screen",
                            ActivityLevel.Active,
                            hashMapOf("sms_default" to "Denied")
                        ),
                        false
                    )
                    requestedState.value = false
                }
            )
        }
        Content_layout(context, navController, requestedState)
    }

    /**
     * Opt-in is needed because TopAppBar is an experimental Material 3 API.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun Content_layout(
        context: Context,
        navController: NavController,
        requestedState: MutableState<Boolean>
    ) {
        // The two weighted spacers split the spare height equally between the space above the
        // content and the space below it. This keeps the image, text and button vertically centred
        // under the top bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The empty white top bar only reserves its own height at the top of the column.
            TopAppBar(
                title = { },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White)
            )
            // The image below is 80% of the screen width with a 1.5 width-to-height ratio. For
            // example, a 360dp wide screen gives an image of 288dp by 192dp.
            Spacer(modifier = Modifier.weight(1F))
            // Illustration image
            Image(
                painter = painterResource(id = R.drawable.set_sms_default_illustration_image_),
                contentDescription = "Illustration",
                modifier = Modifier.fillMaxWidth(0.8F).aspectRatio(1.5F)
            )
            Spacer(modifier = Modifier.height(40.dp))
            // Title text
            Text(
                text = "To use messaging feature, make Connect SMS Home Screen your default SMS app",
                modifier = Modifier.padding(horizontal = 35.dp),
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp
            )
            // The button below checks only READ_SMS, not the default SMS role. If the permission
            // is granted, it navigates to the inbox, popping everything up to and including the
            // start destination. Otherwise it sets the request flag. The walkthrough click event
            // is sent in both cases, after the branch runs.
            Spacer(modifier = Modifier.height(25.dp))
            // Button to request SMS permission
            Button(
                onClick = {
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
                        // Go to the inbox
                        navController.navigate(Route.Inbox.route, NavigateToInbox(navController))
                    } else {
                        // Request default SMS app
                        requestedState.value = true
                    }
                    Tracking2.trackEvent(
                        AnalyticsEvents.WalkthroughEvents.walkthroughButtonClickedFactory("inbox_sms_permission_screen"),
                        false
                    )
                },
                modifier = Modifier
                    .fillMaxWidth(0.6F)
                    .height(50.dp),
                shape = RoundedCornerShape(16.dp)
            ) {
                defaultSmsButton()
            }
            Spacer(modifier = Modifier.weight(1F))
        }
    }

    /**
     * ScreenImpression is placed in composition only while the state is ACTIVE, and it is dropped
     * as soon as the state changes.
     */
    @Composable
    fun ApplyScreenState(smsInboxScreenState: ActivationState) {
        if (smsInboxScreenState == ActivationState.ACTIVE) {
            ScreenImpression(
                screenName = "inbox_sms_permission_screen",
                sendImpression = true
            )
        }
    }
}
