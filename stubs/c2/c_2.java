// Stand-in for Compose's Offset under the shipped build's obfuscated name (c2.c_2): a position
// packed into a long, x in the high 32 bits and y in the low 32 bits (each as float bits).
package c2;

public final class c_2 {
    /** The zero offset, packed. */
    public static final long b = 0L;

    /** This offset, packed. */
    public final long a;

    public c_2(long packed) {
        this.a = packed;
    }

    /** The x of a packed offset. */
    public static float d(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    /** The y of a packed offset. */
    public static float e(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }
}
