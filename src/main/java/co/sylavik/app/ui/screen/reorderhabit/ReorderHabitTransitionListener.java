package co.sylavik.app.ui.screen.reorderhabit;

import android.transition.Transition;

/**
 * Listens to the activity's shared-element enter transition: as it starts, the header slides in
 * from above its full height over 400 ms, the reverse of the slide out on back.
 */
public final class ReorderHabitTransitionListener implements Transition.TransitionListener {
    public final ReorderHabitActivity activity;

    public ReorderHabitTransitionListener(ReorderHabitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTransitionStart(Transition transition) {
        activity.headerBar.setTranslationY(-activity.headerBar.getHeight());
        activity.headerBar.animate().setDuration(400L).translationY(0f);
    }

    @Override
    public void onTransitionEnd(Transition transition) {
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
