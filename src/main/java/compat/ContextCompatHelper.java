/*
 * Static pass-throughs to the Context's own methods; each makes one call and adds no fallback or
 * caching.
 */
package compat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

/** Resources read through the context's theme. */
public final class ContextCompatHelper {

    private ContextCompatHelper() {
    }

    /**
     * Colour and drawable ids resolve against the given context's theme, so a themed context can
     * give different values than the application context.
     */
    public static int getColor(Context context, int colorRes) {
        return context.getColor(colorRes);
    }

    public static ColorStateList getColorStateList(Context context, int colorRes) {
        return context.getColorStateList(colorRes);
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return context.getDrawable(drawableRes);
    }

    public static Context createDeviceProtectedStorageContext(Context context) {
        return context.createDeviceProtectedStorageContext();
    }
}
