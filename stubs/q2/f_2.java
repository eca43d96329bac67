// Stand-in for a shipped-build (obfuscated) name of Compose UI's ContentScale: a_2 is its Companion
// as the decompiled composables read it (a Crop, b Fit, f FillBounds).
package q2;

import androidx.compose.ui.layout.ContentScale;

public final class f_2 {
    private f_2() {
    }

    public static final class a_2 {
        public static final ContentScale a = ContentScale.Companion.getCrop();
        public static final ContentScale b = ContentScale.Companion.getFit();
        public static final ContentScale f = ContentScale.Companion.getFillBounds();

        private a_2() {
        }
    }
}
