// Stand-in for the shipped build's qh0.n_2, part of Kotlin's kotlin.text string functions; hands on
// to kotlin.text.StringsKt: G0 is indexOf(char, from, ignoreCase) (its last argument the mask of
// defaulted arguments, ignoreCase defaulting to false), A0 is endsWith(char), y0 is contains.
package qh0;

public final class n_2 {
    private n_2() {
    }

    public static int G0(CharSequence text, char c, int startIndex, boolean ignoreCase, int defaults) {
        return kotlin.text.StringsKt.indexOf(text, c, startIndex, (defaults & 4) == 0 && ignoreCase);
    }

    public static boolean A0(CharSequence text, char c) {
        return kotlin.text.StringsKt.endsWith(text, c, false);
    }

    public static boolean y0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(text, other, ignoreCase);
    }
}
