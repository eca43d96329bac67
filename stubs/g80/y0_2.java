// Stand-in for a shipped-build (obfuscated) helper class of Compose as the app's composables call
// it: K updates the changed flags handed on to a restart lambda (the "changed" bit 1 set), v and u
// make text sizes in sp and em. A text size is packed in a long: the unit in the high 32 bits
// (1 sp, 2 em) and the float bits of the value in the low 32 bits. H is a string resource read inside a
// composable, from the composition's Context.
package g80;

public final class y0_2 {
    /** Unit code of sp in a packed text size. */
    public static final long UNIT_SP = 1L;
    /** Unit code of em in a packed text size. */
    public static final long UNIT_EM = 2L;

    private y0_2() {
    }

    /** The changed flags with bit 1 set, for a composable restarted from its restart lambda. */
    public static int K(int changed) {
        return changed | 1;
    }

    /** The string resource stringRes, from the resources of the composition's Context. */
    public static String H(int stringRes, n1.h_2 composer) {
        return composer.context().getString(stringRes);
    }

    /** value sp as a packed text size. */
    public static long v(int value) {
        return pack(UNIT_SP, value);
    }

    /** value em as a packed text size. */
    public static long u(double value) {
        return pack(UNIT_EM, (float) value);
    }

    private static long pack(long unit, float value) {
        return (unit << 32) | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }
}
