package app.images;

/**
 * The image cache that the challenge screens' ChallengeAssets is built with. No line of the
 * program calls a member of it yet.
 */
public class ImageCache {
}
