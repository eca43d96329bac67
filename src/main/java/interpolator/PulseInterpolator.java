package interpolator;

import interpolation.DecelerateInterpolator2;

/** Timing of a card's attention pulse: it eases out, like the app's other decelerations. */
public final class PulseInterpolator extends DecelerateInterpolator2 {
}
