package app.compat;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Resource loading shared by the screens.
 */
public final class ResourcesHelper {
    private ResourcesHelper() {
    }

    public static final class DrawableLoader {
        private DrawableLoader() {
        }

        /**
         * The drawable styled for the theme; a null theme gives it unstyled.
         */
        public static Drawable getDrawable(Resources resources, int id, Resources.Theme theme) {
            return resources.getDrawable(id, theme);
        }
    }
}
