// Stand-in for the library's shared interpolators the decompiled code names
// interpolation.Interpolators (DECELERATE is the platform's decelerate interpolator).
package interpolation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

public final class Interpolators {
    public static final Interpolator DECELERATE = new DecelerateInterpolator();

    private Interpolators() {
    }
}
