// Stand-in for ExoPlayer's ExoPlaybackException: a playback error with its type (c: 0 source,
// 1 renderer, 2 unexpected), rebuilt from a Bundle with the type under key 1001.
package com.google.android.exoplayer2;

public class ExoPlaybackException extends PlaybackException {
    public final int c;

    public ExoPlaybackException(int type, String message, Throwable cause, int errorCode) {
        super(message, cause, errorCode);
        this.c = type;
    }

    public ExoPlaybackException(android.os.Bundle bundle) {
        super(bundle);
        this.c = bundle.getInt(keyForField(1001), 2);
    }
}
