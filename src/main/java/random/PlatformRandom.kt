package random

import java.util.Random

abstract class PlatformRandom: RandomBase() {

    /**
     * Called on every draw, so subclasses choose which Random backs each call.
     */
    abstract fun implRandom(): Random

    override fun nextInt(): Int = implRandom().nextInt()

    /**
     * java.util.Random throws IllegalArgumentException when until is zero or negative.
     */
    override fun nextInt(until: Int): Int = implRandom().nextInt(until)

    // Upper bitCount bits moved down; zero when bitCount is 0.
    override fun nextBits(bitCount: Int): Int = (-bitCount shr 31) and (implRandom().nextInt() ushr (32 - bitCount))
}
