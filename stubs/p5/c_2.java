// Stand-in for a shipped-build (obfuscated) name of androidx interpolator's
// LinearOutSlowInInterpolator: Material's deceleration curve (control points 0, 0 and 0.2, 1),
// handed on to Android's PathInterpolator.
package p5;

import android.view.animation.PathInterpolator;

public class c_2 extends PathInterpolator {
    public c_2() {
        super(0f, 0f, 0.2f, 1f);
    }
}
