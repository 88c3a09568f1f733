/*
 * One frequent-app record: a package/activity pair with its launch count and last-launch time in
 * milliseconds.
 */
package app.prefs

data class AppDetails(
    val packageName: String,
    val activityName: String,
    val count: Int,
    val timestamp: Long
)
