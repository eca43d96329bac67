// Stand-in for a shipped-build (obfuscated) name of androidx.core's ResourcesCompat as the decompiled
// views call it: a(id, context) the font look-up, handed on to ResourcesCompat.getFont. A font the
// app does not ship (its font families hold no font file) gives null, the view's default typeface.
package k4;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

public final class f_2 {
    private f_2() {
    }

    public static Typeface a(int id, Context context) {
        try {
            return ResourcesCompat.getFont(context, id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
