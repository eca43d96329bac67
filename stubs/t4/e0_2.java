// Stand-in for a shipped-build (obfuscated) name of androidx core's ViewCompat, handed on to
// androidx's ViewCompat (a stand-in too) and Android's View: a the views' property animations;
// d_2.q sets a background, d_2.m runs an action on the next animation frame; g_2.b whether a view
// is attached to a window; i_2.l reads and i_2.s / i_2.w set the elevation, i_2.q sets the
// background tint.
package t4;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

public final class e0_2 {
    public static final WeakHashMap<View, r0_2> a = new WeakHashMap<>();

    private e0_2() {
    }

    /** j_2.a: the view's root window insets, or null when it is not attached. */
    public static final class j_2 {
        private j_2() {
        }

        public static z0_2 a(View view) {
            android.view.WindowInsets insets = view.getRootWindowInsets();
            return insets == null ? null : new z0_2(insets);
        }
    }

    public static final class d_2 {
        private d_2() {
        }

        public static void q(View view, Drawable background) {
            ViewCompat.setBackground(view, background);
        }

        public static void m(View view, Runnable action) {
            view.postOnAnimation(action);
        }
    }

    public static final class g_2 {
        private g_2() {
        }

        public static boolean b(View view) {
            return ViewCompat.isAttachedToWindow(view);
        }
    }

    public static final class i_2 {
        private i_2() {
        }

        public static float l(View view) {
            return ViewCompat.getElevation(view);
        }

        public static void s(View view, float elevation) {
            ViewCompat.setElevation(view, elevation);
        }

        public static void w(View view, float elevation) {
            ViewCompat.setElevation(view, elevation);
        }

        public static void q(View view, ColorStateList tintList) {
            ViewCompat.setBackgroundTintList(view, tintList);
        }
    }
}
