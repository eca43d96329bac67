/*
 * Converts any Number to Int with toInt, which truncates, so 3.9 becomes 3.
 */
package journal.camera

object IntValueMapper : (Number) -> Int {
    override fun invoke(value: Number): Int = value.toInt()
}
