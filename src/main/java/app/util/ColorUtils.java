package app.util;

/** Colours in the packed 64-bit form Compose keeps them in. */
public final class ColorUtils {

    private ColorUtils() {
    }

    /** An ARGB colour as Compose packs an sRGB one: the 32 ARGB bits in the upper half. */
    public static long toColor(int argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }
}
