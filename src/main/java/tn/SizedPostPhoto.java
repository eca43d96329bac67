package tn;

/**
 * A post photo whose size is known.
 */
public class SizedPostPhoto extends PostPhoto {

    public final FeedTypeKey size;

    public SizedPostPhoto(String url, FeedTypeKey size) {
        super(url);
        if (size == null) {
            throw new NullPointerException("size");
        }
        this.size = size;
    }
}
