/*
 * Orders items by ascending columnIndex, casting each to HotseatApp; other types throw
 * ClassCastException.
 */
package app.hotseat

import app.apps.HotseatApp

class HotseatAppComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        return compareValues((first as HotseatApp).columnIndex, (second as HotseatApp).columnIndex)
    }
}
