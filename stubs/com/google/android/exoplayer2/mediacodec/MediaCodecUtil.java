// Stand-in for ExoPlayer's MediaCodecUtil (ExoPlayer ships as AARs): only its ScoreProvider, the
// score of a value that codec lists are sorted by (higher first). No codecs are listed here.
package com.google.android.exoplayer2.mediacodec;

public final class MediaCodecUtil {
    private MediaCodecUtil() {
    }

    public interface ScoreProvider<T> {
        int getScore(T t);
    }
}
