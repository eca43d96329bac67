// Stand-in for androidx core's ColorUtils HSL conversions under the shipped build's name (graphicscompat.ColorHelper):
// hands on to androidx.core.graphics.ColorUtils.
package graphicscompat;

public final class ColorHelper {
    private ColorHelper() {
    }

    public static void colorToHsl(float[] outHsl, int color) {
        androidx.core.graphics.ColorUtils.colorToHSL(color, outHsl);
    }

    public static int hslToColor(float[] hsl) {
        return androidx.core.graphics.ColorUtils.HSLToColor(hsl);
    }
}
