/*
 * Static helpers that pass a tint color, tint list or tint mode straight to the drawable's own
 * setter; this class and both nested holders have private constructors, so code outside them
 * cannot create instances.
 */
package drawables;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/** Tints for drawables. */
public final class DrawableTint {

    private DrawableTint() {
    }

    public static final class Compat {
        private Compat() {
        }

        public static void setTint(Drawable drawable, int color) {
            drawable.setTint(color);
        }
    }

    public static final class Impl {
        private Impl() {
        }

        public static void setTintList(Drawable drawable, ColorStateList tint) {
            drawable.setTintList(tint);
        }

        public static void setTintMode(Drawable drawable, PorterDuff.Mode mode) {
            drawable.setTintMode(mode);
        }
    }
}
