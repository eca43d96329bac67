/*
 * Negates the value as an Int, then divides by ten, truncating toward zero. For example, 25 gives
 * -2.
 */
package journal.camera

object NegatedTenthsMapper : (Number) -> Int {
    override fun invoke(value: Number): Int = (-value.toInt()) / 10
}
