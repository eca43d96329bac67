package random

import java.io.Serializable

abstract class RandomBase {
    /**
     * Returns an [Int] number with at most the specified number of bits
     * that has all higher bits cleared.
     *
     * @param bitCount the number of bits in the result, must be in the range 0 to 32 inclusive.
     */
    abstract fun nextBits(bitCount: Int): Int

    /**
     * Returns the next pseudorandom uniformly distributed [Int] value
     * from this random number generator's sequence.
     */
    abstract fun nextInt(): Int

    /**
     * Returns a uniformly distributed random [Int] number between 0 (inclusive) and [until] (exclusive) from this random number generator.
     *
     * For the contract of this function see [nextInt(from, until)][nextInt].
     *
     * @param until exclusive upper bound of the range to generate, must be positive.
     * @throws IllegalArgumentException if [until] is less than or equal to 0.
     */
    open fun nextInt(until: Int): Int = nextInt(0, until)

    /**
     * Returns a uniformly distributed random [Int] number between [from] (inclusive) and [until] (exclusive)
     * from this random number generator.
     *
     * @param from lower bound of the range to generate, inclusive.
     * @param until upper bound of the range to generate, exclusive, must be greater than that [from].
     * @throws IllegalArgumentException if [until] is less than or equal to [from].
     */
    open fun nextInt(from: Int, until: Int): Int {
        if (until <= from) {
            throw IllegalArgumentException("Random range is empty: [$from, $until).")
        }

        // May overflow: from = -2, until = Int.MAX_VALUE wraps n to a negative value.
        val n = until - from

        // Int.MIN_VALUE is a span of exactly 2^31, e.g. from Int.MIN_VALUE until 0; since -n
        // equals n it takes the power-of-two path with 31 bits.
        if (n > 0 || n == Int.MIN_VALUE) {
            // n and -n keeps the lowest set bit: 8 and -8 is 8, but 6 and -6 is 2.
            return if ((n and -n) == n) {  // n is a power of 2
                // For n = 8 there are 28 leading zeros, so 3 bits give 0 to 7.
                val bits = nextBits(31 - Integer.numberOfLeadingZeros(n))
                from + bits
            } else {
                var v: Int
                do {
                    val bits = nextInt().ushr(1) // Ensure non-negative value
                    v = bits % n
                } while (bits - v + (n - 1) < 0)
                from + v
            }
        }
        else {
            // An overflowing span covers over half of all Int values, so fewer than two draws are
            // expected on average.
            while (true) {
                val rnd = nextInt()
                if (rnd in from until until) return rnd
            }
        }
    }

    /**
     * The default random number generator; it delegates to an implementation chosen once by platform SDK version.
     */
    companion object Default : RandomBase(), Serializable {
        val implementation: PlatformRandom

        init {
            val sdkVersion = ve0.a_2.a_3.a
            // A null version takes the same branch as 34 and above.
            implementation = if (sdkVersion == null || sdkVersion >= 34) {
                ef0.a_2()
            } else {
                ThreadLocalPlatformRandom()
            }
        }

        /**
         * Each call is forwarded, so ranged draws use the implementation's own algorithm.
         */
        override fun nextBits(bitCount: Int): Int = implementation.nextBits(bitCount)

        override fun nextInt(): Int = implementation.nextInt()

        override fun nextInt(until: Int): Int = implementation.nextInt(until)

        override fun nextInt(from: Int, until: Int): Int = implementation.nextInt(from, until)

        private object Serialized : Serializable {
            private const val serialVersionUID: Long = 0L

            private fun readResolve(): Any = Default
        }

        /**
         * Serializing writes a marker whose readResolve returns this same Default object, never a
         * copy.
         */
        private fun writeReplace(): Any = Serialized
    }
}
