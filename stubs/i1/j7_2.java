// Stand-in for a shipped-build (obfuscated) class of Compose Material: b is its Text composable
// (text, modifier, colour, font size, font style, weight and family, letter spacing, decoration,
// alignment, line height, overflow, soft wrap, max and min lines, layout callback, text style, then
// the composer and its change flags). The colour comes as a Color or a packed long (0 for the
// default). The Compose stand-in draws nothing, so nothing is laid out or drawn.
package i1;

public final class j7_2 {
    private j7_2() {
    }

    public static void b(String text, Object modifier, Object color, long fontSize, Object fontStyle,
            Object fontWeight, Object fontFamily, long letterSpacing, Object textDecoration,
            Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, Object onTextLayout, Object style, n1.h_2 composer, int changed,
            int changed1, int defaults) {
    }
}
