package avatar;

import app.ui.imagetransform.ShapeOptions;
import app.ui.imagetransform.ShapedBitmapTransform;

/**
 * The avatars' image transform: each avatar photo is cut to a circle.
 */
public final class AvatarImages {
    public static final ShapedBitmapTransform TRANSFORM = circle();

    private AvatarImages() {
    }

    private static ShapedBitmapTransform circle() {
        ShapeOptions options = new ShapeOptions();
        options.oval = true;
        return new ShapedBitmapTransform(options);
    }
}
