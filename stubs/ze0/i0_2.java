// Stand-in for an obfuscated class of the shipped build's Kotlin support code (merged helpers);
// used as a plain lock object (file/cache/FileCache) and, through m(), as the app's bold display
// typeface (here the platform's bold typeface).
package ze0;

import android.graphics.Typeface;

public final class i0_2 {
    public i0_2() {
    }

    public static Typeface m() {
        return Typeface.DEFAULT_BOLD;
    }
}
