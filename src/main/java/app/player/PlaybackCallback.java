package app.player;

/**
 * Told how the video player's playback goes: started, playing, paused, stalled and ended, and its
 * position while it plays.
 */
public interface PlaybackCallback {
    void onStartedPlaying();

    void onPlaying();

    void onPaused();

    void onStalled();

    void onEnded();

    /** The playback position, in milliseconds, about every 100 ms. */
    void onPositionChanged(long positionMs);
}
