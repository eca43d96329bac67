package app.animation;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/** The fades and scales that views and cards start. */
public final class AnimationFactory {

    private AnimationFactory() {
    }

    /** Fades a view in, from transparent to opaque. */
    public static AlphaAnimation fadeIn(long duration) {
        return alpha(0f, 1f, duration);
    }

    /** Fades a view out, from opaque to transparent. */
    public static AlphaAnimation fadeOut(long duration) {
        return alpha(1f, 0f, duration);
    }

    public static AlphaAnimation createFadeIn(long duration) {
        return fadeIn(duration);
    }

    public static AlphaAnimation createFadeOut(long duration) {
        return fadeOut(duration);
    }

    /** A card's fade in. */
    public static AlphaAnimation createAlphaAnimation(long duration) {
        return fadeIn(duration);
    }

    /** A card's fade out as it is swiped away. */
    public static Animation create(long duration) {
        return fadeOut(duration);
    }

    /** Grows a view from fromScale to its full size around its centre. */
    public static ScaleAnimation createScaleAnimation(float fromScale, long duration) {
        ScaleAnimation animation = new ScaleAnimation(fromScale, 1f, fromScale, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(duration);
        return animation;
    }

    /** Fades the view's alpha in (to 1) or out (to 0). */
    public static ObjectAnimator createFadeAnimator(View view, boolean fadeIn) {
        return ObjectAnimator.ofFloat(view, View.ALPHA, view.getAlpha(), fadeIn ? 1f : 0f);
    }

    private static AlphaAnimation alpha(float from, float to, long duration) {
        AlphaAnimation animation = new AlphaAnimation(from, to);
        animation.setDuration(duration);
        animation.setFillAfter(true);
        return animation;
    }
}
