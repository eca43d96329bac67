// Stand-in for the shipped build's qh0.j_2, part of Kotlin's kotlin.text string functions; hands on
// to kotlin.text.StringsKt: n0 lowercases in a locale, q0 is isBlank, w0 is startsWith.
package qh0;

import java.util.Locale;

public final class j_2 {
    private j_2() {
    }

    public static String n0(String text, Locale locale) {
        return text.toLowerCase(locale);
    }

    public static boolean q0(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    public static boolean w0(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
