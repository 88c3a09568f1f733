/*
 * Chooses the first navigation route and writes it to viewModel.mutableStatus. The walkthrough is
 * chosen if it has not been seen; otherwise the inbox when READ_SMS is granted, and the
 * SMS-default screen when it is not. For the last two routes the EventBus background color is set
 * before the route is published.
 */
package com.pelnevan.sms

import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import android.Manifest
import android.content.pm.PackageManager
import app.main.EventBus
import app.main.MainActivityHelperViewModel
import app.navigation.Route
import platform.builders.AppColors

internal class StartingDestinationSetup(
    private val viewModel: MainActivityHelperViewModel,
) {
    suspend fun run() {
        val smsAccessEnabled = ContextCompat.checkSelfPermission(
            viewModel.application, Manifest.permission.READ_SMS
        ) == PackageManager.PERMISSION_GRANTED

        // This check comes before the permission check, so a user who already granted READ_SMS
        // still gets the walkthrough and no background color is set.
        val destination: String = if (!viewModel.isWalkthroughSeen()) {
            Route.Walkthrough.route
        } else if (smsAccessEnabled) {
            EventBus.updateBackgroundColor(
                AppColors.defaultBackground,
            )
            Route.Inbox.route
        } else {
            if (AppConfiguration.User.isDarkMode(viewModel.application)) {
                EventBus.updateBackgroundColor(
                    Color.Black.value.toLong()
                )
            } else {
                EventBus.updateBackgroundColor(
                    Color(0xFFF1F3FE).value.toLong()
                )
            }
            Route.SmsDefault.route
        }

        viewModel.mutableStatus.value = destination
    }
}
