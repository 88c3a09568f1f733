/*
 * The kind value picks the rule. Kind 0 orders AnrReport values by timestamp with larger values
 * first, and any other kind defers to GAMLoader.b for GAMUnitData.
 */
package crash.report

import crashdata.AnrReport
import io.bidmachine.ads.networks.gam.GAMLoader
import io.bidmachine.ads.networks.gam.GAMUnitData

class SortingComparator constructor(
    private val kind: Int,
) : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int =
        when (kind) {
            0 -> {
                val c1 = o1 as AnrReport
                val c2 = o2 as AnrReport
                val t1 = c1.timestamp
                // A null timestamp on o1 returns -1 and a null on o2 returns 1, so reports without
                // a timestamp sort ahead.
                if (t1 != null) {
                    val t2 = c2.timestamp
                    if (t2 != null) {
                        t2.compareTo(t1)
                    } else {
                        1
                    }
                } else {
                    -1
                }
            }

            else -> GAMLoader.b(
                o1 as GAMUnitData,
                o2 as GAMUnitData
            )
        }

}
