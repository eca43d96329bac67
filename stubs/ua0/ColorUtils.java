// Stand-in for a shipped-build (obfuscated) helper of the same library package as ua0.b_2, as
// app.today.sections.RitualItemBuilder calls it: asString gives a text's characters as a String.
package ua0;

public final class ColorUtils {
    private ColorUtils() {
    }

    public static String asString(CharSequence text) {
        return text == null ? null : text.toString();
    }
}
