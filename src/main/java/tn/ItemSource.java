package tn;

/**
 * The author of a post or comment: the user's id, name and picture.
 */
public class ItemSource extends community.ItemSource {

    private final String name;
    private final String imageUrl;
    private final boolean moderator;

    public ItemSource(String id, String name, String imageUrl) {
        this(id, name, imageUrl, false);
    }

    public ItemSource(String id, String name, String imageUrl, boolean moderator) {
        super(id);
        this.name = name;
        this.imageUrl = imageUrl;
        this.moderator = moderator;
    }

    public String fullName() {
        return name;
    }

    public String photoUrl() {
        return imageUrl;
    }

    /** Whether the user moderates the circle the post or comment is in. */
    public boolean isModerator() {
        return moderator;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
