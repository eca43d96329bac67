package motion;

import androidx.constraintlayout.motion.widget.MotionLayout;

/**
 * A MotionLayout transition listener that only hears when a transition has completed, with the
 * state it ended in.
 */
public abstract class TransitionCompletedListener implements MotionLayout.h_2 {

    public abstract void onTransitionCompleted(int currentState);

    @Override
    public final void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
        onTransitionCompleted(currentId);
    }
}
