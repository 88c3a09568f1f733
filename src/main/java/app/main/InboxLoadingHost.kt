/*
 * Keeps the activity and preferences store, lazily resolves a MainActivityHelperViewModel from
 * that activity, and draws a centered inbox loading placeholder. The view model is created on the
 * first getViewModel call, using the activity's own store, factory and creation extras. Any other
 * lookup of the same class through that activity's store therefore gets the same instance.
 * renderLoading is composable, so it must be called from inside a composition.
 */
package app.main

import android.app.Application
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Sync
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelLazy
import app.datastore.PreferencesDataStore
import app.sms.ContentProviderSync
import platform.builders.AppColors
import com.pelnevan.sms.MainActivity
import androidx.compose.material3.MaterialTheme

class InboxLoadingHost(
    @Suppress("UNUSED_PARAMETER") application: Application,
    val activity: MainActivity,
    @Suppress("UNUSED_PARAMETER") contentProviderSync: ContentProviderSync,
    val dataFlow: PreferencesDataStore,
) {
    /**
     * The getter's JVM name is changed because the property getter and the explicit getViewModel
     * below would otherwise have the same JVM signature.
     */
    @get:JvmName("viewModelValue")
    private val viewModel: MainActivityHelperViewModel by ViewModelLazy(
        MainActivityHelperViewModel::class,
        { activity.viewModelStore },
        { activity.defaultViewModelProviderFactory },
        { activity.defaultViewModelCreationExtras },
    )

    fun getViewModel(): MainActivityHelperViewModel = viewModel

    @Composable
    fun renderLoading() {
        // Only the width is filled, so the height follows the icon and text; the gradient runs
        // from top to bottom between the two AppColors values.
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .background(
                    Brush.verticalGradient(
                        listOf(AppColors.gradientStart, AppColors.gradientEnd),
                    ),
                ),
            contentAlignment = Alignment.Center,
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(
                    Icons.Filled.Sync,
                    contentDescription = "Loading",
                    Modifier.size(32.dp),
                    Color.DarkGray,
                )
                // The text size comes from the theme's headlineMedium, so it follows the current
                // MaterialTheme typography.
                Text(
                    " Loading Inbox",
                    color = Color.DarkGray,
                    fontSize = MaterialTheme.typography.headlineMedium.fontSize,
                )
            }
        }
    }
}
