// Stand-in for a shipped-build (obfuscated) name of the ExoPlayer control view bundled in AppLovin's
// SDK: a is the view's own click step (nothing is shown here).
package com.applovin.exoplayer2.ui;

public class d_2 {
    public static void a(d_2 view) {
    }
}
