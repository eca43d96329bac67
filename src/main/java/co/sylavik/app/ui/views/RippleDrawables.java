package co.sylavik.app.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;

/** Rounded backgrounds in one colour that ripple when touched. */
public final class RippleDrawables {

    private RippleDrawables() {
    }

    /** A rounded rectangle filled with color; the ripple is a translucent white. */
    public static RippleDrawable create(Context context, int color, float cornerRadius) {
        GradientDrawable content = new GradientDrawable();
        content.setColor(color);
        content.setCornerRadius(cornerRadius);
        return new RippleDrawable(ColorStateList.valueOf(Color.argb(64, 255, 255, 255)), content, null);
    }
}
