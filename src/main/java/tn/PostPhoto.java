package tn;

/**
 * The photo a post shows, by its URL.
 */
public class PostPhoto {

    private final String url;

    public PostPhoto(String url) {
        if (url == null) {
            throw new NullPointerException("url");
        }
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
