package co.sylavik.app.ui.views;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

/** A picture with a colour laid over it; without a picture, just the colour. */
public class TintedDrawable extends LayerDrawable {

    public TintedDrawable(int color, Drawable drawable) {
        super(drawable == null ? new Drawable[]{new ColorDrawable(color)}
                : new Drawable[]{drawable, new ColorDrawable(color)});
    }
}
