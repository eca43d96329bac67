package tn;

/**
 * The author of a post or comment: the user's id, name and picture.
 */
public class ItemSource extends community.ItemSource {

    private final String name;
    private final String imageUrl;

    public ItemSource(String id, String name, String imageUrl) {
        super(id);
        this.name = name;
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
