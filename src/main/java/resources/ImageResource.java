package resources;

/**
 * A bundled image's drawable resource, with the variant to show instead where the image has one
 * (null where it has none).
 */
public final class ImageResource {
    public final int resId;
    public final Integer alternateResId;

    public ImageResource(int resId, Integer alternateResId) {
        this.resId = resId;
        this.alternateResId = alternateResId;
    }
}
