// Stand-in for androidx.core.content.res.ResourcesCompat: resource look-ups by the platform.
package androidx.core.content.res;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * A restricted Context still loads the font here, unlike ResourcesCompat.getFont, which gives null
 * for one.
 */
public final class ResourcesCompat {
    private ResourcesCompat() {
    }

    public static Drawable getDrawable(Resources res, int id, Resources.Theme theme) {
        return res.getDrawable(id, theme);
    }

    public static int getColor(Resources res, int id, Resources.Theme theme) {
        return res.getColor(id, theme);
    }

    public static Typeface getFont(android.content.Context context, int id) {
        return context.getResources().getFont(id);
    }
}
