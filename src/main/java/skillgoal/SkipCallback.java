package skillgoal;

import app.ui.listeners.CompleteHabitViewManager;

import co.sylavik.app.ui.screen.skilllevel.GoalFragment;
import co.sylavik.shared.data.SkillGoal;

import skipgoal.SkipGoalHandler;

/**
 * The goal screen's answers to the skip-goal dialog and to a habit done while its goal is still in
 * progress. SkipGoalDialog dismisses nothing itself, so both buttons close the dialog the fragment
 * shows.
 */
public final class SkipCallback implements SkipGoalHandler, CompleteHabitViewManager.CompleteHabitListener {

    public final GoalFragment fragment;

    public SkipCallback(GoalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSkipGoalClicked() {
        dismissDialog();
        fragment.skillLevelPresenter.skipGoal();
    }

    @Override
    public void onCancelClicked() {
        dismissDialog();
    }

    /** The goal's progress changed: the screen loads its skill level again. */
    @Override
    public void onHabitChanged(SkillGoal skillGoal) {
        fragment.skillLevelPresenter.loadSkillLevel(fragment.skillLevelId);
    }

    private void dismissDialog() {
        if (fragment.dialog != null && fragment.dialog.isShowing()) {
            fragment.dialog.dismiss();
        }
    }
}
