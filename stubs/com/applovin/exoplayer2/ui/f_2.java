// Stand-in for a shipped-build (obfuscated) view class of the ExoPlayer copy bundled in AppLovin's
// SDK: u is the view's own update step (nothing is shown here).
package com.applovin.exoplayer2.ui;

public class f_2 {
    public static void u(f_2 view) {
    }
}
