// Stand-in for a shipped-build (obfuscated) name of androidx core's WindowInsetsCompat: the
// WindowInsetsCompat stand-in (the platform's WindowInsets), with the shipped names a(type) (the
// insets of those types, as b_2: a left, b top, c right, d bottom) and a, its impl, whose p(type)
// tells whether those types are visible. Types are the platform's WindowInsets.Type bits.
package t4;

import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

public class z0_2 extends WindowInsetsCompat {
    public final k_2 a;

    public z0_2(WindowInsets insets) {
        super(insets);
        this.a = new k_2(insets);
    }

    public b_2 a(int typeMask) {
        android.graphics.Insets insets = toWindowInsets().getInsets(typeMask);
        return new b_2(insets.left, insets.top, insets.right, insets.bottom);
    }

    /**
     * The system window's top inset (the status bar's height), the value the insets package's
     * callbacks take (as insets.InsetsUtils reads it).
     */
    public int f() {
        return getSystemWindowInsetTop();
    }

    /** androidx core's Insets under the shipped build's field names. */
    public static final class b_2 {
        public final int a;
        public final int b;
        public final int c;
        public final int d;

        public b_2(int left, int top, int right, int bottom) {
            this.a = left;
            this.b = top;
            this.c = right;
            this.d = bottom;
        }
    }

    /** The insets' impl: p tells whether the given types are visible. */
    public static final class k_2 {
        private final WindowInsets insets;

        k_2(WindowInsets insets) {
            this.insets = insets;
        }

        public boolean p(int typeMask) {
            return insets.isVisible(typeMask);
        }
    }
}
