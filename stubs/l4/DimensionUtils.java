// Stand-in for androidx core's ColorUtils under the app's name (the callers import it as
// l4.DimensionUtils and under other package names): hands on to androidx.core.graphics.ColorUtils,
// and to android.graphics.Color for HSV.
package l4;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static int withAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }

    public static void colorToHsl(float[] outHsl, int color) {
        ColorUtils.colorToHSL(color, outHsl);
    }

    public static int hslToColor(float[] hsl) {
        return ColorUtils.HSLToColor(hsl);
    }

    public static int blendColors(float ratio, int color1, int color2) {
        return ColorUtils.blendARGB(color1, color2, ratio);
    }

    public static void colorToHsv(float[] outHsv, int color) {
        Color.colorToHSV(color, outHsv);
    }

    public static int hsvToColor(float[] hsv) {
        return Color.HSVToColor(hsv);
    }
}
