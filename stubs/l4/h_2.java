// Stand-in for a shipped-build (obfuscated) name of androidx core's TypefaceCompat: a is the impl
// whose b builds a typeface from fetched fonts; no font provider is available, so it gives null.
package l4;

import android.content.Context;
import android.graphics.Typeface;

public final class h_2 {
    public static final Impl a = new Impl();

    private h_2() {
    }

    public static class Impl {
        public Typeface b(Context context, q4.l_2[] fonts, int style) {
            return null;
        }
    }
}
