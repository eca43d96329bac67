// Stand-in for androidx.core.graphics.drawable.DrawableCompat: tinting by the platform Drawable.
package androidx.core.graphics.drawable;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

/**
 * In this stub, wrap gives back the same drawable on every API level, unlike DrawableCompat, which
 * wraps it below API 23.
 */
public final class DrawableCompat {
    private DrawableCompat() {
    }

    public static void setTint(Drawable drawable, int tint) {
        drawable.setTint(tint);
    }

    public static void setTintList(Drawable drawable, ColorStateList tint) {
        drawable.setTintList(tint);
    }

    public static Drawable wrap(Drawable drawable) {
        return drawable;
    }
}
