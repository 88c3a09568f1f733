/*
 * Records one launch of a package/activity pair in the stored frequent-apps list. run loads the
 * raw strings through TinyDbStorage.getFrequentApps and parses each with AppDetailsParser. It then
 * bumps the count and timestamp of a matching entry, or appends a new entry with count 1. The list
 * is written back as comma-joined "package::activity::count::timestamp" strings.
 */
package app.prefs

import androidx.core.content.edit

/**
 * Job class for adding frequent apps
 */
class AddFrequentAppJob(
    private val packageName: String,
    private val activityName: String,
    private val storage: TinyDbStorage
) {
    private val maxCount = 10

    suspend fun run() {
        if (packageName.isBlank() || activityName.isBlank()) return

        try {
            val frequentApps = storage.getFrequentApps().map { appData ->
                TinyDbStorage.AppDetailsParser.parse(appData)
            }
            val frequentApp = frequentApps.toMutableList()
            val index = frequentApp.indexOfFirst { it.packageName == packageName && it.activityName == activityName  }
            if (index != -1) {
                frequentApp[index] = frequentApp[index].run {
                    copy(count = count + 1, timestamp = System.currentTimeMillis())
                }
            } else {
                if (frequentApp.size > 1) {
                    // Sorting by count, highest first, puts the lowest count last, so the removal
                    // below evicts it. A full list of ten drops to nine, and the new entry brings
                    // it back to ten.
                    frequentApp.sortWith(ByCountDescending())
                }
                if (frequentApp.size >= maxCount) {
                    frequentApp.removeAt(frequentApp.lastIndex)
                }
                frequentApp.add(
                    AppDetails(
                        packageName = packageName,
                        activityName = activityName,
                        count = 1,
                        timestamp = System.currentTimeMillis()
                    )
                )
            }
            // With commit = false the edit is applied in the background and the coroutine does not
            // wait for the disk write.
            storage.prefs.edit(commit = false) {
                putString(
                    "frequent_used_apps",
                    frequentApp.joinToString(separator = ",", transform = {
                        "${it.packageName}::${it.activityName}::${it.count}::${it.timestamp}"
                    })
                )
            }
        } catch (e: Exception) {
            // Any failure, such as a stored entry that cannot be parsed, is printed and nothing is
            // written.
            e.printStackTrace()
        }
    }

    class ByCountDescending : Comparator<AppDetails> {
        override fun compare(a: AppDetails, b: AppDetails): Int {
            val nicB = b.count
            val nicA = a.count
            // Comparing b to a reverses the natural order, so counts 3 and 7 sort as 7, 3.
            return nicB.compareTo(nicA)
        }
    }
}
