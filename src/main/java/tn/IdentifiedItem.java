package tn;

/**
 * A user who liked a post, known by id, with the user's picture when the like names one.
 */
public class IdentifiedItem {

    private final String id;
    private final String imageUrl;

    public IdentifiedItem(String id) {
        this(id, null);
    }

    public IdentifiedItem(String id, String imageUrl) {
        this.id = id;
        this.imageUrl = imageUrl;
    }

    /** The user's picture, or null when the like did not name one. */
    public String photoUrl() {
        return imageUrl;
    }

    public String getId() {
        return id;
    }
}
