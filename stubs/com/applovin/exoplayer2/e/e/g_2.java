// Stand-in for a shipped-build (obfuscated) helper class of AppLovin's ExoPlayer copy, of which the
// app calls g and f: append values to a builder and give the text (toString and path helpers).
package com.applovin.exoplayer2.e.e;

public final class g_2 {
    private g_2() {
    }

    public static String g(StringBuilder builder, boolean value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** Appends a, b and c to the builder and gives its text. */
    public static String f(StringBuilder builder, String a, String b, String c) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        return builder.toString();
    }
}
