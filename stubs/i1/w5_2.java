// Stand-in for a shipped-build (obfuscated) class of Compose Material: a is its Surface composable
// (modifier, shape, colour, content colour, border, elevation, content, then the composer, its
// change flags and the defaults mask; a colour comes as a Color or a packed long, 0 for the
// default). The Compose stand-in draws nothing, so the content is not run.
package i1;

public final class w5_2 {
    private w5_2() {
    }

    public static void a(Object modifier, Object shape, Object color, Object contentColor, Object border,
            float elevation, Object content, n1.h_2 composer, int changed, int defaults) {
    }
}
