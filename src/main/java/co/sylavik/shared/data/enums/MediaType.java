package co.sylavik.shared.data.enums;

/**
 * Whether a piece of content is listened to or watched.
 */
public enum MediaType {
    AUDIO,
    VIDEO;

    public boolean isAudio() {
        return this == AUDIO;
    }
}
