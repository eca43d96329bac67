package skillgoal;

import app.clicks.GoalAcceptedDialog;

import co.sylavik.app.ui.screen.skilllevel.GoalFragment;

/**
 * The goal screen's answers to the goal-accepted dialog: inviting a friend shares the skill level
 * the screen shows; continuing keeps the dialog's own default (the fragment's dismiss listener
 * takes over once the dialog closes).
 */
public final class GoalAcceptedListener implements GoalAcceptedDialog.GoalAcceptedListener {

    public final GoalFragment fragment;

    public GoalAcceptedListener(GoalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInviteFriend() {
        fragment.navigator.shareSkillLevel(fragment.requireBaseActivity(), fragment.goalState, true);
    }

    @Override
    public void onContinue() {
        GoalAcceptedDialog.GoalAcceptedListener.DefaultImpls.onContinue(this);
    }
}
