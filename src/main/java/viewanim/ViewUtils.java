package viewanim;

import android.view.View;

/** Short show and hide animations of small views, such as a tab's badge. */
public final class ViewUtils {
    private static final long DURATION = 200L;

    private ViewUtils() {
    }

    /** Makes the view visible, growing and fading it in. */
    public static void animateIn(View view) {
        view.animate().cancel();
        view.setAlpha(0f);
        view.setScaleX(0f);
        view.setScaleY(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(DURATION).withEndAction(null);
    }

    /** Shrinks and fades the view out, then hides it. */
    public static void animateOut(View view) {
        view.animate().cancel();
        view.animate().alpha(0f).scaleX(0f).scaleY(0f).setDuration(DURATION)
                .withEndAction(() -> view.setVisibility(View.GONE));
    }
}
