package app.feed3;

/**
 * The locally stored avatar picture.
 */
public interface AvatarStore {
    /** Drops the stored avatar. */
    void clear();
}
