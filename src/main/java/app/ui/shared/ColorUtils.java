package app.ui.shared;

import android.content.Context;
import android.graphics.Color;

/** Parses the colour strings of the content and mixes, darkens and fades colours. */
public final class ColorUtils {

    public enum Brightness { LIGHT, DARK }

    private ColorUtils() {
    }

    /** The colour that {@code color} names (#rrggbb or #aarrggbb), or {@code fallback}. */
    public static int parseColor(int fallback, String color) {
        Integer parsed = parseColorOrNull(color);
        return parsed != null ? parsed : fallback;
    }

    public static Integer parseColorOrNull(String color) {
        if (color == null || color.trim().isEmpty()) {
            return null;
        }
        String value = color.trim();
        if (!value.startsWith("#")) {
            value = "#" + value;
        }
        try {
            return Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static int parseColorOr(int fallback, String color) {
        return parseColor(fallback, color);
    }

    public static int parseColorOrDefault(int fallback, String color) {
        return parseColor(fallback, color);
    }

    public static int colorOrDefault(int fallback, String color) {
        return parseColor(fallback, color);
    }

    public static int orDefault(Integer color, int fallback) {
        return color != null ? color : fallback;
    }

    /** The colour that {@code color} names, or the colour resource {@code fallbackRes}. */
    public static int resolveColor(Context context, String color, int fallbackRes) {
        return parseColor(context.getResources().getColor(fallbackRes, context.getTheme()), color);
    }

    public static int getColor(Context context, String color, int fallbackRes) {
        return resolveColor(context, color, fallbackRes);
    }

    public static int resolveColorWithFallback(int fallback, String color) {
        return parseColor(fallback, color);
    }

    /** {@code color} with its alpha set to {@code alpha} (0 to 1). */
    public static int withAlpha(float alpha, int color) {
        return (color & 0x00FFFFFF) | (Math.round(Math.max(0f, Math.min(1f, alpha)) * 255) << 24);
    }

    /** The colour that {@code color} names, with its alpha set to {@code alpha} (0 to 255). */
    public static int withAlpha(int alpha, String color) {
        return (parseColor(Color.BLACK, color) & 0x00FFFFFF) | ((alpha & 0xFF) << 24);
    }

    public static int applyAlpha(float alpha, int color) {
        return withAlpha(alpha, color);
    }

    public static int adjustAlpha(float factor, int color) {
        return (color & 0x00FFFFFF) | (Math.round(Color.alpha(color) * factor) << 24);
    }

    /** Each channel scaled by {@code factor}; alpha is kept. */
    public static int scaleColor(float factor, int color) {
        return Color.argb(Color.alpha(color),
                Math.min(255, Math.round(Color.red(color) * factor)),
                Math.min(255, Math.round(Color.green(color) * factor)),
                Math.min(255, Math.round(Color.blue(color) * factor)));
    }

    public static int darken(float factor, int color) {
        return scaleColor(factor, color);
    }

    /** The two colours mixed half and half, alpha included. */
    public static int blend(int first, int second) {
        return Color.argb((Color.alpha(first) + Color.alpha(second)) / 2,
                (Color.red(first) + Color.red(second)) / 2,
                (Color.green(first) + Color.green(second)) / 2,
                (Color.blue(first) + Color.blue(second)) / 2);
    }

    /** The colour that {@code color} names, or {@code fallback}. */
    public static int blend(int fallback, String color) {
        return parseColor(fallback, color);
    }

    /** {@code color} mixed with white, {@code ratio} of white. */
    public static int blend(float ratio, int color) {
        float keep = 1f - ratio;
        return Color.argb(Color.alpha(color),
                Math.round(Color.red(color) * keep + 255 * ratio),
                Math.round(Color.green(color) * keep + 255 * ratio),
                Math.round(Color.blue(color) * keep + 255 * ratio));
    }

    public static Brightness getBrightness(int color) {
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return luminance < 0.5 ? Brightness.DARK : Brightness.LIGHT;
    }

    /** {@code onLight} on a light background, {@code onDark} on a dark one. */
    public static int pickTextColor(int background, int onLight, int onDark) {
        return getBrightness(background) == Brightness.DARK ? onDark : onLight;
    }

    public static int pickContrastColor(int background, int onLight, int onDark) {
        return pickTextColor(background, onLight, onDark);
    }

    public static int contrastingColor(int background, int onLight, int onDark) {
        return pickTextColor(background, onLight, onDark);
    }

    public static String toHexString(int color) {
        return String.format("#%08X", color);
    }

    /** An ARGB colour as Compose packs an sRGB one: the 32 ARGB bits in the upper half. */
    public static long toColor(int argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }

    /** The colour with its alpha replaced by alpha (0 to 255). */
    public static int setAlphaComponent(int color, int alpha) {
        return (color & 0x00FFFFFF) | (alpha << 24);
    }
}
