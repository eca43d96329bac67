package images;

/**
 * A bundled image registered under a name: its drawable resource.
 */
public final class ImageItem {
    public final String name;
    public final int resourceId;

    public ImageItem(String name, int resourceId) {
        this.name = name;
        this.resourceId = resourceId;
    }
}
