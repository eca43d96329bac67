package app.ui.drawable;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/** Drawables made from plain values, for bindings that set a background colour. */
public final class Drawables {
    private Drawables() {
    }

    /** A drawable filled with the given colour. */
    public static Drawable fromColor(int color) {
        return new ColorDrawable(color);
    }
}
