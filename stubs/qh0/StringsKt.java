// Stand-in for the shipped build's qh0.StringsKt, Kotlin's kotlin.text string functions under a
// readable name: q0 is isBlank.
package qh0;

public final class StringsKt {
    private StringsKt() {
    }

    public static boolean q0(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
