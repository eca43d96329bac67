// Stand-in for Lottie's LottieDrawable under the renamed name of the shipped build
// (animation.LoopingAnimationDrawable): h10.x_2's drawable, with its animator reachable as animator
// (the ritual detail sets its repeat count to loop the launch button's animation).
package animation;

import android.animation.ValueAnimator;

public class LoopingAnimationDrawable extends h10.x_2 {
    public final ValueAnimator animator = d;
}
