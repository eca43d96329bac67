// Stand-in for a shipped-build (obfuscated) name of ExoPlayer's track-selection view: b_2 is a track
// row's sort key (a its score, c and d the names it is ordered by after that).
package com.google.android.exoplayer2.ui;

public class c_2 {
    public static class b_2 {
        public final int a;
        public final String c;
        public final String d;

        public b_2(int a, String c, String d) {
            this.a = a;
            this.c = c;
            this.d = d;
        }
    }
}
