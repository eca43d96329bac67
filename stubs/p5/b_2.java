// Stand-in for a shipped-build (obfuscated) name of androidx interpolator's
// FastOutSlowInInterpolator: Material's standard curve (control points 0.4, 0 and 0.2, 1), handed
// on to Android's PathInterpolator.
package p5;

import android.view.animation.PathInterpolator;

public class b_2 extends PathInterpolator {
    public b_2() {
        super(0.4f, 0f, 0.2f, 1f);
    }
}
