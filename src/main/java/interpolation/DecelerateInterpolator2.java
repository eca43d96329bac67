package interpolation;

import android.view.animation.DecelerateInterpolator;

/** The app's deceleration curve: fast at first, easing out at the end. */
public class DecelerateInterpolator2 extends DecelerateInterpolator {

    public DecelerateInterpolator2() {
        super(1.5f);
    }
}
