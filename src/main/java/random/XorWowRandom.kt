/*
 * Generates ints by the xorwow scheme. x through w shift along like a queue, the new v mixes the
 * old x and v, and addend grows by 362437 each step and is added to the output. The two-seed
 * constructor discards 64 outputs before use.
 */
package random

import java.io.Serializable

class XorWowRandom internal constructor(
    private var x: Int,
    private var y: Int,
    private var z: Int,
    private var w: Int,
    private var v: Int,
    private var addend: Int
) : RandomBase(), Serializable {

    constructor(seed1: Int, seed2: Int) : this(
        seed1,
        seed2,
        0,
        0,
        seed1.inv(),
        (seed1 shl 10) xor (seed2 ushr 4)
    ) {

        if ((x or y or z or w or v) == 0) {
            throw IllegalArgumentException("Initial state must have at least one non-zero element.")
        }

        repeat(64) { nextInt() }
    }

    /**
     * For bitCount 0 the mask (-0 shr 31) is 0, so the result is 0. For 1 to 32 the mask is -1, so
     * bitCount 3, for example, keeps bits 31 to 29.
     */
    override fun nextBits(bitCount: Int): Int =
        (-bitCount shr 31) and (nextInt() ushr (32 - bitCount))

    override fun nextInt(): Int {
        var t = x
        t = t xor (t ushr 2)
        x = y
        y = z
        z = w
        val v0 = v
        w = v0
        t = t xor (t shl 1) xor v0 xor (v0 shl 4)
        v = t
        addend += 362437
        return t + addend

    }

    private companion object {
        private const val serialVersionUID: Long = 0L
    }
}
