// Stand-in for the shipped build's obfuscated name of androidx core's DrawableCompat: its API 21
// helper b_2, whose g tints a drawable (setTint), handed on to androidx.core's DrawableCompat.
package m4;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public final class a_2 {
    private a_2() {
    }

    public static final class b_2 {
        private b_2() {
        }

        public static void g(Drawable drawable, int tint) {
            DrawableCompat.setTint(drawable, tint);
        }
    }
}
