package tn;

/**
 * The width and height of a post's photo.
 */
public class FeedTypeKey {

    public final int width;
    public final int height;

    public FeedTypeKey(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
