/*
 * Every method forwards its arguments straight to the same-purpose method in ViewUtils and adds no
 * logic of its own. tintColor and setTintColor reach the same call, and animateIn reaches
 * ViewUtils.fadeIn.
 */
package co.sylavik.app.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import animators.ViewAnimatorListener;

/** ViewUtils' tint, padding, click and fade helpers under the name its callers use. */
public final class ButtonIconTinter {

    /**
     * Private, so the class is only used through its static methods.
     */
    private ButtonIconTinter() {
    }

    public static void setTintColor(int color, View view) {
        ViewUtils.setTintColor(color, view);
    }

    /**
     * Same effect as setTintColor.
     */
    public static void tintColor(int color, View view) {
        ViewUtils.setTintColor(color, view);
    }

    public static Drawable tintDrawable(Drawable drawable, int color) {
        return ViewUtils.tintDrawable(drawable, color);
    }

    public static Drawable getTintedDrawable(Context context, int drawableRes, int colorRes) {
        return ViewUtils.getTintedDrawable(context, drawableRes, colorRes);
    }

    public static void pressAndClick(int maxDepth, View view) {
        ViewUtils.pressAndClick(maxDepth, view);
    }

    public static void setPaddingSide(View view, int side, int sizePx) {
        ViewUtils.setPaddingSide(view, side, sizePx);
    }

    /** Fades a hidden view in; see {@link ViewUtils#fadeIn}. */
    public static void animateIn(View view, long duration, int startDelay, ViewAnimatorListener listener) {
        // Arguments pass through unchanged, including the listener.
        ViewUtils.fadeIn(view, duration, startDelay, listener);
    }
}
