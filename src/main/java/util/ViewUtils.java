package util;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.BounceInterpolator;

/** Visibility switches for data binding, and the bounce and fade-out animations of views. */
public final class ViewUtils {

    public static final BounceInterpolator bounceInterpolator = new BounceInterpolator();

    private ViewUtils() {
    }

    /** Shows the view, or takes it out of the layout. */
    public static void setFocusable(View view, boolean shown) {
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /** Shows the view, or hides it while it keeps its place. */
    public static void setClickable(View view, boolean shown) {
        view.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
    }

    /** An animator that fades the view from its alpha to transparent; the caller starts it. */
    public static ObjectAnimator createFadeOutAnimator(View view) {
        return ObjectAnimator.ofFloat(view, View.ALPHA, view.getAlpha(), 0f);
    }
}
