package interpolators;

import android.view.animation.AccelerateInterpolator;

/** The app's acceleration curve for exits: slow at first, speeding up to the end. */
public class AccelerateInterpolator2 extends AccelerateInterpolator {

    public AccelerateInterpolator2() {
        super(1.5f);
    }
}
