package playback;

/**
 * Told how a ritual's playback goes: when the ritual is ready and how far the current habit has
 * played.
 */
public interface RitualPlaybackListener {

    void onRitualReady();

    void onPlaybackProgress(long progress);
}
