// Stand-in for a shipped-build (obfuscated) class of Compose UI's resources: a is colorResource,
// the colour of a colour resource read inside a composable from the composition's Context, packed
// as Compose packs an sRGB colour (the 32 ARGB bits in the upper half of the long).
package w2;

public final class b_2 {
    private b_2() {
    }

    public static long a(int colorRes, n1.h_2 composer) {
        return ((long) composer.context().getColor(colorRes) & 0xFFFFFFFFL) << 32;
    }
}
