/*
 * Comparator using each value's own compareTo; reversed() returns the shared ReverseOrder object.
 */
package app.sort2

import java.util.Comparator

object NaturalOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)
    override fun reversed(): Comparator<Comparable<Any>> = ReverseOrder
}
