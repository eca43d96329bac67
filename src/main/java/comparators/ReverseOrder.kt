/*
 * Comparator that swaps its arguments to invert natural order; reversed() returns NaturalOrder.
 */
package comparators

object ReverseOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int =
            b.compareTo(a)

    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrder
}
