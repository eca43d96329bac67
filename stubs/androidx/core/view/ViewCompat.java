// Stand-in for androidx.core.view.ViewCompat: the View calls the app makes through it, handed to
// the platform View.
package androidx.core.view;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * In this stub, setBackgroundTintList only hands the tint to the View, unlike ViewCompat, which on
 * API 21 also reapplies the background and its drawable state.
 */
public class ViewCompat {
    protected ViewCompat() {
    }

    public static void setBackgroundTintList(View view, ColorStateList tintList) {
        view.setBackgroundTintList(tintList);
    }

    public static void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }

    public static void setElevation(View view, float elevation) {
        view.setElevation(elevation);
    }

    public static float getElevation(View view) {
        return view.getElevation();
    }

    public static boolean isLaidOut(View view) {
        return view.isLaidOut();
    }

    public static boolean isAttachedToWindow(View view) {
        return view.isAttachedToWindow();
    }

    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        if (listener == null) {
            view.setOnApplyWindowInsetsListener(null);
            return;
        }
        view.setOnApplyWindowInsetsListener((v, insets) ->
                listener.onApplyWindowInsets(v, WindowInsetsCompat.toWindowInsetsCompat(insets)).toWindowInsets());
    }

    public static final class Api21Impl {
        private Api21Impl() {
        }

        public static void setBackgroundTintList(View view, ColorStateList tintList) {
            view.setBackgroundTintList(tintList);
        }
    }
}
