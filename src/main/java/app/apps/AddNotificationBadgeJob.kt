package app.apps

/** Stores count as the launcher badge of the given activity. */
fun AddNotificationBadgeJob(viewModel: AllAppsViewModel, packageName: String, activityName: String, count: Int) =
    viewModel.addNotificationBadgeToSpecifcApp(packageName, activityName, count)
