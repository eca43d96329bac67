/*
 * Gathers the shape settings that ShapedBitmapTransform reads: four zeroed corner radii,
 * FIT_CENTER scaling, a fixed tint, oval off, and the system display metrics. Only oval can be
 * reassigned, but the entries of the radii array can still be changed.
 */
package app.ui.imagetransform;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.widget.ImageView;

public final class ShapeOptions {
    public final DisplayMetrics metrics;
    public boolean oval;
    public final ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    public final float[] radii = {0.0f, 0.0f, 0.0f, 0.0f};
    public final ColorStateList tint = ColorStateList.valueOf(-16777216);

    public ShapeOptions() {
        this.oval = false;
        this.metrics = Resources.getSystem().getDisplayMetrics();
    }
}
