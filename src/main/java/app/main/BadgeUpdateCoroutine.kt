/*
 * Passes each badge count from the activity's launcher model, with the package name and the
 * activity class name, to an AddNotificationBadgeJob launched in the AllAppsViewModel scope; the
 * caller stays suspended while collection runs.
 */
package app.main

import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import app.apps.AddNotificationBadgeJob
import app.apps.AllAppsViewModel
import com.pelnevan.sms.MainActivity
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

/** Forwards launcher badge updates to the home screen notification badge job. */
suspend fun badgeUpdateCoroutine(activity: MainActivity) {
    // Lazy, so the view model is resolved from the activity's store only when the first count
    // arrives.
    val viewModelLazy = ViewModelLazy(
        AllAppsViewModel::class,
        { activity.viewModelStore },
        { activity.defaultViewModelProviderFactory },
        { activity.defaultViewModelCreationExtras },
    )
    val className = MainActivity::class.java.canonicalName?.toString().toString()

    activity.launcherModel.badgeCountFlow.collect { count ->
        val viewModel = viewModelLazy.value
        viewModel.viewModelScope.launch {
            AddNotificationBadgeJob(viewModel, activity.packageName, className, count)
        }
    }
}
