// Stand-in for a shipped-build (obfuscated) class of Compose Material's Button: b is Button (on
// click, modifier, enabled, interaction source, elevation or shape, shape or colours, border or
// content padding, content, then the composer, its change flags and the defaults mask); a the
// variant with two more parameters ahead of the content. The Compose stand-in draws nothing, so the
// content is not run.
package i1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class e0_2 {
    private e0_2() {
    }

    public static void b(Function0<Unit> onClick, Object modifier, boolean enabled, Object interactionSource,
            Object shape, Object colors, Object contentPadding, Object content, n1.h_2 composer, int changed,
            int defaults) {
    }

    public static void a(Function0<Unit> onClick, Object modifier, boolean enabled, Object interactionSource,
            Object elevation, Object shape, Object border, Object colors, Object contentPadding, Object content,
            n1.h_2 composer, int changed, int defaults) {
    }
}
