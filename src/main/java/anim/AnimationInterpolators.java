package anim;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

import interpolation.DecelerateInterpolator2;

/** The timing curves the app's animations share. */
public final class AnimationInterpolators {

    /** Material's standard curve: quick start, long ease out. */
    public static final Interpolator STANDARD = new PathInterpolator(0.4f, 0f, 0.2f, 1f);
    public static final Interpolator standard = STANDARD;
    public static final Interpolator DEFAULT = new AccelerateDecelerateInterpolator();
    public static final DecelerateInterpolator2 DEFAULT_INTERPOLATOR = new DecelerateInterpolator2();
    public static final DecelerateInterpolator2 decelerate = DEFAULT_INTERPOLATOR;
    public static final Interpolator ACCELERATE = new AccelerateInterpolator();
    public static final Interpolator DECELERATE = new DecelerateInterpolator();
    /** Views coming in slow down as they arrive; views going away speed up as they leave. */
    public static final Interpolator ENTER = DECELERATE;
    public static final Interpolator EXIT = ACCELERATE;
    public static final Interpolator DISMISS = ACCELERATE;
    public static final Interpolator FADE_IN = DECELERATE;
    public static final Interpolator FADE_OUT = ACCELERATE;
    /** Progress moves at an even pace. */
    public static final Interpolator progress = new LinearInterpolator();

    private AnimationInterpolators() {
    }
}
