package app.components;

/**
 * The player's stream volume state: whether it is muted, which the player listeners are told.
 */
public final class StreamVolumeState {
    public final boolean muted;

    public StreamVolumeState(boolean muted) {
        this.muted = muted;
    }
}
