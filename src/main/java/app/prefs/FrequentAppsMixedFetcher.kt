/*
 * Builds a short app list from the stored frequent-apps entries, which are "::"-separated with a
 * count in field 2 and a numeric recency in field 3. It keeps only the first two fields of each
 * entry, and any malformed entry yields an empty list.
 */
package app.prefs

class FrequentAppsMixedFetcher(private val storage: TinyDbStorage) {

    suspend fun fetch(): List<String> {
        return try {
            val frequent = storage.getFrequentApps()
            // Top four by usage count, with the most recent entry moved to the front if it is missing
            val frequentCount = frequent.sortedWith(AppUsageCountComparator()).take(4)
            val frequentRecent = frequent.maxByOrNull { it.split("::")[3].toLong() }

            val result = frequentCount.toMutableList()
            if (frequentRecent != null && !result.contains(frequentRecent)) {
                // With more than four entries, the newest entry outside the top four replaces the
                // fourth-ranked one, so the list stays at four.
                result.removeAt(result.lastIndex)
                result.add(0, frequentRecent)
            }

            result.map { app -> val p = app.split("::"); "${p[0]}::${p[1]}" }
        } catch (e: Exception) {
            emptyList()
        }
    }

    private class AppUsageCountComparator : Comparator<String> {
        override fun compare(o1: String, o2: String): Int {
            // The arguments are swapped so that higher counts sort first.
            val count1 = o2.split("::")[2].toInt()
            val count2 = o1.split("::")[2].toInt()
            return count1.compareTo(count2)
        }
    }
}
