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

    /**
     * Checks that no element of the array is null (the event sources registered together) and
     * returns it; a null element throws, naming its index.
     */
    public static Object[] requireNoNulls(Object[] elements) {
        for (int i = 0; i < elements.length; i++) {
            if (elements[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return elements;
    }
}
