// Stand-in for ExoPlayer's PlaybackException: an error of playback with its code. No media is
// decoded here (see j_2), so nothing raises one.
package com.google.android.exoplayer2;

public class PlaybackException extends Exception {
    public final int errorCode;

    public PlaybackException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
