package animators;

import android.animation.ValueAnimator;

import kotlin.jvm.functions.Function1;

/**
 * Value animator updates handed to a callback, selected by {@link #kind}: 1 gives an int
 * animation's current value to a Kotlin function of Int (SlideDownController). Other kinds have no
 * case yet.
 */
public final class AnimatorUpdateCallback implements ValueAnimator.AnimatorUpdateListener {

    public final Object target;
    public final int kind;

    public AnimatorUpdateCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 1:
                ((Function1<Integer, ?>) target).invoke((Integer) animation.getAnimatedValue());
                return;
            default:
                throw new IllegalStateException("No animator update of kind " + kind);
        }
    }
}
