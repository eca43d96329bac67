package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import co.sylavik.app.ui.screen.training.TrainingFragment;

/**
 * Ends the fade-out of the training card that left the queue: the card is taken out of the
 * fragment's queue layout once its animation is over.
 */
public final class RemoveViewListener extends AnimatorListenerAdapter {
    public final TrainingFragment fragment;
    public final View view;

    public RemoveViewListener(TrainingFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        fragment.queueLayout.removeView(view);
    }
}
