package app.solbelia

import androidx.hilt.navigation.compose.hiltViewModel
import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.core.content.ContextCompat
import com.pelnevan.sms.FontScaleContextWrapper
import com.pelnevan.sms.MainActivity
import com.pelnevan.sms.R
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.events.BusEvent
import app.main.EventBus
import tracking.AnalyticsEvents
import tracking.ActivityLevel
import tracking.Tracking2
import launcher.LauncherViewModel
import app.gif.RequestSmsPermission
import app.ui.FractionalOffsetLayout

@Composable
fun BigVoiceIconWidget(
    onIncrementWidgetPermissionTrigger: () -> Unit
) {
    val viewModel: LauncherViewModel = hiltViewModel()
    val context = LocalContext.current
    val smsPermissionEvent = viewModel.badgeCountFlow.collectAsState()

    val isSideBarOpen by EventBus.sidebarOpen.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    val hapticFeedback = LocalHapticFeedback.current
    val askForSmsPermissionState = remember { mutableStateOf(true) }

    // The result of this check is not used.
    ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.READ_SMS
    )

    LaunchedEffect(askForSmsPermissionState.value) {
        if (!askForSmsPermissionState.value) {
            delay(TimeUnit.DAYS.toMillis(1))
            askForSmsPermissionState.value = true
        }
    }

    LaunchedEffect(isSideBarOpen) {
        if (isSideBarOpen) {
            (context as MainActivity).updateSearchQuery("")
            EventBus.sidebarOpenState.value = false
        }
    }

    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        WidgetButton(
            modifier = Modifier.weight(1f),
            onClick = {
                Tracking2.trackEvent(AnalyticsEvents.widgetVoiceClicked)
                coroutineScope.launch {
                    onVoiceButtonClick(context, hapticFeedback, onIncrementWidgetPermissionTrigger)
                }
            },
            iconRes = R.drawable.ic_voice,
            iconColor = colorResource(R.color.mtv_widget_button_background),
            text = stringResource(R.string.voice),
            smsPermissionEvent = smsPermissionEvent.value,
            contentColor = Color.Unspecified,
            badgeColor = colorResource(R.color.mtv_white),
            subtitleVisible = true
        )

        HomeWidgetSurface(
            modifier = Modifier.weight(1f),   // as its neighbours: unweighted, its fillMaxSize took the row and left them no width
            onClick = {
                Tracking2.trackEvent(AnalyticsEvents.inboxComposeOpened)
                coroutineScope.launch {
                    onComposeButtonClick(hapticFeedback, context, askForSmsPermissionState)
                }
            },
            showBadge = { askForSmsPermissionState.value }
        )

        WidgetButton(
            modifier = Modifier.weight(1f),
            onClick = {
                Tracking2.trackEvent(AnalyticsEvents.inboxSearchClosed)
                coroutineScope.launch {
                    onSearchButtonClick(hapticFeedback, context)
                }
            },
            iconRes = R.drawable.ic_search,
            iconColor = colorResource(R.color.mtv_widget_search_button_background),
            text = "Search",
            smsPermissionEvent = -1,
            contentColor = colorResource(R.color.mtv_white)
        )
    }
}


@Composable
fun SmsPermissionEffect(requestCode: Int, onGrantedEventCallback: () -> Unit) {
    RequestSmsPermission.requestRole(
        {
            Tracking2.trackEvent(
                AnalyticsEvents.smsPermissionStateChangedFactory(
                    "HOME_SCREEN_WIDGET",
                    ActivityLevel.Active,
                    hashMapOf("sms_default" to "Granted")
                ),
                fromDefaultTracking = false
            )
            EventBus.refresh()
            EventBus.post(BusEvent.DefaultSmsGranted)
            onGrantedEventCallback()
        },
        SmsDeniedAction.instance,
        requestCode
    )
}

@Composable
fun BadgeOverlay(modifier: Modifier, showBadge: () -> Boolean) {
    if (!showBadge()) return
    Box(modifier = modifier)
}

@Composable
fun WidgetButton(
    modifier: Modifier,
    onClick: () -> Unit,
    iconRes: Int,
    iconColor: Color,
    text: String,
    smsPermissionEvent: Int,
    contentColor: Color,
    badgeColor: Color = contentColor,
    subtitleVisible: Boolean = false,
) {
    val context = LocalContext.current
    val animateCounter = remember { mutableStateOf(false) }
    val displayedCount = rememberSaveable { mutableIntStateOf(smsPermissionEvent) }

    LaunchedEffect(smsPermissionEvent) {
        ButtonSelectionEffect(smsPermissionEvent, animateCounter, displayedCount)
    }

    Box(
        modifier = modifier
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(iconColor, RoundedCornerShape(12.dp))
                .clip(RoundedCornerShape(12.dp))
                .clickable { onClick() }
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                modifier = Modifier
                    .fillMaxHeight(0.6f)
                    .aspectRatio(1f),
                contentAlignment = Alignment.Center
            ) {
                val hasReadSmsPermission = ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_SMS
                ) == PackageManager.PERMISSION_GRANTED
                if (!hasReadSmsPermission && subtitleVisible) {
                    // Marker shown at the top end corner while READ_SMS is missing
                    Image(
                        painter = painterResource(R.drawable.ic_sms_permission_required),
                        contentDescription = null,
                        modifier = Modifier
                            .layout(FractionalOffsetLayout(0.7f, -0.3f, true))
                            .zIndex(100f)
                            .size(15.dp)
                            .align(Alignment.TopEnd)
                    )
                } else if (subtitleVisible && smsPermissionEvent > 0) {
                    Box(
                        modifier = Modifier
                            .layout(FractionalOffsetLayout(0.7f, -0.3f, true))
                            .zIndex(100f)
                            .height(20.dp)
                            .width(28.dp)
                            .background(Color(0xFFF34936), RoundedCornerShape(10.dp))
                            .align(Alignment.TopEnd),
                        contentAlignment = Alignment.Center
                    ) {
                        if (animateCounter.value) {
                            AnimatedContent(
                                targetState = displayedCount.intValue,
                                transitionSpec = ContentTransformSpec.instance,
                                label = "unread_message_counter_new_widget"
                            ) { count ->
                                Text(
                                    text = count.toString(),
                                    modifier = Modifier.animateContentSize(),
                                    color = Color.White,
                                    fontSize = when (FontScaleContextWrapper.FontScaleUtil.getFontScaleCategory()) {
                                        2 -> 8.sp
                                        3 -> 6.sp
                                        4 -> 5.sp
                                        else -> 11.sp
                                    },
                                    textAlign = TextAlign.Center,
                                    style = TextStyle(
                                        color = badgeColor,
                                        fontWeight = FontWeight.Bold,
                                        textAlign = TextAlign.Center
                                    )
                                )
                            }
                        } else if (smsPermissionEvent > 0) {
                            Text(
                                text = smsPermissionEvent.toString(),
                                modifier = Modifier.animateContentSize(),
                                color = Color.White,
                                fontSize = when (FontScaleContextWrapper.FontScaleUtil.getFontScaleCategory()) {
                                    2 -> 8.sp
                                    3 -> 6.sp
                                    4 -> 5.sp
                                    else -> 11.sp
                                },
                                textAlign = TextAlign.Center,
                                style = TextStyle(
                                    color = badgeColor,
                                    fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Center
                                )
                            )
                        }
                    }
                }
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = "widget_button",
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    tint = contentColor
                )
            }
            Text(
                text = text,
                fontSize = when (FontScaleContextWrapper.FontScaleUtil.getFontScaleCategory()) {
                    2 -> 8.sp
                    3 -> 6.sp
                    4 -> 5.sp
                    else -> 11.sp
                },
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    color = badgeColor,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}

@Composable
fun HomeWidgetSurface(modifier: Modifier = Modifier, onClick: () -> Unit, showBadge: () -> Boolean) {
    BoxWithConstraints(modifier = modifier) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable { onClick() }
        ) {
            BadgeOverlay(modifier = Modifier.size(12.dp), showBadge = showBadge)
        }
    }
}
