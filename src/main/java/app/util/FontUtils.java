package app.util;

import android.graphics.Typeface;

/**
 * The typefaces the screens set on their titles, headers and texts, from the system's sans-serif
 * family (the app ships no font files).
 */
public final class FontUtils {

    /** Headers and dialog titles. */
    public static Typeface getTypeface() {
        return medium();
    }

    /** Screen and card titles. */
    public static Typeface getTitleTypeface() {
        return Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
    }

    public static Typeface medium() {
        return Typeface.create("sans-serif-medium", Typeface.NORMAL);
    }

    /** Body text. */
    public static Typeface defaultTypeface() {
        return Typeface.DEFAULT;
    }
}
