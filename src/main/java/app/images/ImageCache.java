package app.images;

/**
 * The image cache that the challenge screens' ChallengeAssets is built with. No line of the
 * program calls a member of it yet.
 */
public class ImageCache {
    /** Told of the cache (app.callbacks.ContentItem implements it); no member is called yet. */
    public interface Listener {
    }
}
