/*
 * Wraps an integer font weight kept within 1 to 1000 and offers named constants for 300 through
 * 900, plus aliases. Ordering, equality and hashing all depend on the number alone.
 */
package app.text

class FontWeight(
        val weight: Int
) : Comparable<FontWeight> {

    companion object {
        val Light = FontWeight(300)
        val NormalWeight = FontWeight(400)
        val MediumWeight = FontWeight(500)
        val SemiBoldWeight = FontWeight(600)
        val Bold = FontWeight(700)
        val ExtraBold = FontWeight(800)
        val Black = FontWeight(900)

        /**
         * These getters return the same instances as NormalWeight, MediumWeight and
         * SemiBoldWeight.
         */
        val Normal get() = NormalWeight
        val Medium get() = MediumWeight
        val SemiBold get()= SemiBoldWeight

        /**
         * the list of all predefined font weights, ranging from 100 to [Black].
         */
        val allWeights = listOf(
            FontWeight(100), FontWeight(200), Light, NormalWeight, MediumWeight, SemiBoldWeight, Bold, ExtraBold, Black
        )
    }
    init {
        // Both bounds are inclusive, so FontWeight(0) throws IllegalArgumentException and
        // FontWeight(1000) succeeds.
        require(weight in 1..1000) {
            "Font weight can be in range [1, 1000]. Current value: $weight"
        }
    }

    /**
     * Bold (700) compares greater than Normal (400).
     */
    override fun compareTo(other: FontWeight): Int = weight.compareTo(other.weight)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontWeight) return false

        return weight == other.weight
    }

    /**
     * The weight itself is the hash, matching equals, which compares only weight.
     */
    override fun hashCode(): Int = weight

    override fun toString(): String = "FontWeight(weight=$weight)"
}
