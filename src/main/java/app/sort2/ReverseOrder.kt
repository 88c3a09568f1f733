/*
 * Swaps the compareTo arguments so larger values sort first; reversed() returns NaturalOrder.
 */
package app.sort2

import java.util.Comparator

object ReverseOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)
    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrder
}
