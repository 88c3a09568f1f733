/*
 * Caches resources through weak references, so the garbage collector can reclaim them, with
 * several timestamped entries per key. put2 inserts into the key's list and get returns the first
 * entry whose value is still alive. Both call trim, which sweeps out cleared references only on
 * every eleventh call, sharing the opCount counter with clear.
 */
package app.cache

import app.imageloader.Resource
import java.lang.ref.WeakReference

class WeakCache : Cache {
    /**
     * Each key's list is kept newest timestamp first, so the first live entry get finds is the
     * newest one.
     */
    val entries: LinkedHashMap<CacheKey, ArrayList<Entry>> = LinkedHashMap()
    var opCount: Int = 0

    override fun get(key: CacheKey): CacheResult? {
        val list = entries[key] ?: return null
        var result: CacheResult? = null
        for (entry in list) {
            val resource = entry.valueRef.get()
            if (resource != null) {
                result = CacheResult(resource, entry.extras)
                break
            }
        }
        // Runs after the lookup, so a sweep here never changes the result already found.
        trim()
        return result
    }

    override fun remove(key: CacheKey): Boolean {
        // Drops every entry for the key at once; it returns false only when the key had no list.
        return entries.remove(key) != null
    }

    // Drops entries whose values were garbage collected, once every few operations.
    fun trim() {
        // opCount is compared before it is incremented: calls 1 to 10 see 0 to 9, call 11 sees 10
        // and sweeps, and then the counter restarts.
        if (opCount++ >= 10) {
            opCount = 0
            val iterator = entries.values.iterator()
            while (iterator.hasNext()) {
                val list = iterator.next()
                if (list.size <= 1) {
                    // The key is removed when this lookup yields null or an entry whose value has
                    // been collected.
                    val entry = ac.t_2.X(list)
                    if (entry?.valueRef?.get() == null) {
                        iterator.remove()
                    }
                } else {
                    var removedCount = 0
                    val size = list.size
                    var i = 0
                    while (i < size) {
                        // Subtracting removedCount makes up for earlier removals: for [dead, live,
                        // dead] it checks positions 0, 0 and 1, leaving [live].
                        if (list[i - removedCount].valueRef.get() == null) {
                            list.removeAt(i - removedCount)
                            removedCount++
                        }
                        i++
                    }
                    if (list.isEmpty()) {
                        iterator.remove()
                    }
                }
            }
        }
    }

    override fun clear() {
        opCount = 0
        entries.clear()
    }

    override fun put2(key: CacheKey, value: Resource, extras: Map<String, Any>, timestamp: Long) {
        val list = entries.getOrPut(key) { ArrayList() }
        var entry = Entry(WeakReference(value), extras, timestamp)
        if (list.isEmpty()) {
            list.add(entry)
        } else {
            // Keeps the list ordered by descending timestamp; an entry for the same value is replaced.
            for (i in list.indices) {
                val existing = list[i]
                // The new entry goes before the first entry that is not newer than it: timestamps
                // [30, 20, 10] plus 25 give [30, 25, 20, 10].
                if (timestamp >= existing.timestamp) {
                    // Compares by identity, and only against the entry at the insertion point.
                    if (existing.valueRef.get() === value) {
                        list[i] = entry
                    } else {
                        list.add(i, entry)
                    }
                    break
                }
            }
        }
        trim()
    }

    class Entry(
        val valueRef: WeakReference<Resource>,
        val extras: Map<String, Any>,
        val timestamp: Long,
    )
}
