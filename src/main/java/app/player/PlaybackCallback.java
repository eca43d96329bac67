package app.player;

/** Told how the video player's playback goes: started, playing, paused, stalled and ended. */
public interface PlaybackCallback {
    void onStartedPlaying();

    void onPlaying();

    void onPaused();

    void onStalled();

    void onEnded();
}
