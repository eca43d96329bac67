// Stand-in for ExoPlayer's PlaybackException: an error of playback with its code, a Bundleable (f_2)
// that can be rebuilt from a Bundle (code under key 0, message under key 2; keys are the field
// numbers in base 36). No media is decoded here (see j_2), so nothing raises one.
package com.google.android.exoplayer2;

public class PlaybackException extends Exception implements f_2 {
    public final int errorCode;

    public PlaybackException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    protected PlaybackException(android.os.Bundle bundle) {
        this(bundle.getString(keyForField(2)), null, bundle.getInt(keyForField(0), 1000));
    }

    protected static String keyForField(int field) {
        return Integer.toString(field, 36);
    }
}
