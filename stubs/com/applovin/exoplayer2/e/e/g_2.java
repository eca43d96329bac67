// Stand-in for a shipped-build (obfuscated) helper class of AppLovin's ExoPlayer copy, of which the
// app calls g: appends a boolean and a suffix to a builder and gives the text (toString helpers).
package com.applovin.exoplayer2.e.e;

public final class g_2 {
    private g_2() {
    }

    public static String g(StringBuilder builder, boolean value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
