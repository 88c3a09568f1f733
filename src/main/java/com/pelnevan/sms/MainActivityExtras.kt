package com.pelnevan.sms

import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import app.main.ChatDestinationLambda
import kotlinx.coroutines.launch
import tracking.AnalyticsEvents
import tracking.Tracking2
import app.home.CheckAppVersionLambda
import app.main.InboxLoadingHost
import app.main.standaloneLogCoroutine
import app.navigation.AppNavHost

/** Refreshes the cached default-launcher status: 1 when this app is the home app, else 0. */
fun MainActivity.refreshLauncherState() {
    val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
    val info = packageManager.resolveActivity(home, PackageManager.MATCH_DEFAULT_ONLY)
    AppConfiguration.User.defaultLauncherStatusCache = if (info?.activityInfo?.packageName == packageName) 1 else 0
}

/** Start-up work left until after the first frame: the app version check. */
suspend fun MainActivity.runDeferredStartupWork() {
    CheckAppVersionLambda(this)()
}

/** A start from a notification or an sms:/smsto: intent opens its chat on the messenger's page, as onNewIntent does on a warm start. */
fun MainActivity.openChatOnStart() {
    lifecycleScope.launch {
        val viewModel = coordinator?.getViewModel() ?: return@launch
        if (viewModel.getChatDestination(intent)?.startsWith("chat") != true) return@launch
        if (intent.getBooleanExtra("from_message_notification", false)) Tracking2.trackEvent(AnalyticsEvents.notificationClicked)
        ChatDestinationLambda(viewModel, intent)()
        showMessengerPage()
    }
}

/** Shown while the walkthrough state is still loading. */
@Composable
fun TilesPlaceholder() {
    Box(Modifier.fillMaxSize())
}

/** The messenger shown on the right-swipe page: loading text until the start route is chosen. */
@Composable
fun insertHotseat(coordinator: InboxLoadingHost) {
    val viewModel = coordinator.getViewModel()
    LaunchedEffect(Unit) { coordinator.standaloneLogCoroutine() }
    val start = viewModel.status.collectAsState()
    val chat = viewModel.chatDestination.collectAsState()
    if (start.value.isEmpty()) {
        coordinator.renderLoading()
    } else {
        AppNavHost().setupNavHost(start.value, chat.value, coordinator.dataFlow)
    }
}
