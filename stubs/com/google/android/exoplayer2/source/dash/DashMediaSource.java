// Stand-in for ExoPlayer's DashMediaSource: P is its default manifest-retry constant, w the step that
// loads the manifest again (no DASH stream is fetched from this build).
package com.google.android.exoplayer2.source.dash;

public class DashMediaSource {
    public static final int P = 5000;

    public void w() {
    }
}
