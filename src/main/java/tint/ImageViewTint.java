/*
 * A static helper with no state that passes a colour state list to an image view as the tint for
 * its picture.
 */
package tint;

import android.content.res.ColorStateList;
import android.widget.ImageView;

/** Tints an image view's picture. */
public final class ImageViewTint {
    /**
     * Private, so the class is never instantiated and callers use only the static method.
     */
    private ImageViewTint() {
    }

    public static void setTintList(ImageView view, ColorStateList tint) {
        // A null list clears the tint.
        view.setImageTintList(tint);
    }
}
