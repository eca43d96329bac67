package app.transition;

import androidx.transition.Transition;

/**
 * A transition listener that only cares about the end: {@link #onTransitionFinished} runs when the
 * transition ends; the other events do nothing.
 */
public abstract class SimpleTransitionListener implements Transition.TransitionListener {

    public void onTransitionFinished(o6.r_2 transition) {
    }

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        onTransitionFinished(transition);
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
