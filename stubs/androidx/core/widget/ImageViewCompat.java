// Stand-in for androidx.core.widget.ImageViewCompat: image tint by the platform ImageView.
package androidx.core.widget;

import android.content.res.ColorStateList;
import android.widget.ImageView;

public class ImageViewCompat {
    public static void setImageTintList(ImageView view, ColorStateList tintList) {
        view.setImageTintList(tintList);
    }

    public static ColorStateList getImageTintList(ImageView view) {
        return view.getImageTintList();
    }
}
