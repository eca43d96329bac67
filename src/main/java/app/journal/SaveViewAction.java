package app.journal;

import app.challenges.Challenge;
import app.challenges.ChallengeDetailsView;

import co.sylavik.shared.data.Habit;

import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * The view step after a habit is saved to a challenge (app.camera2.DispatchingCallback's default
 * case, kind 3): the challenge details screen shows the saved habit.
 */
public final class SaveViewAction implements BasePresenter.ViewAction {
    public final BasePresenter presenter;
    public final Habit habit;
    public final Challenge challenge;
    public final Challenge source;
    public final int kind;

    public SaveViewAction(BasePresenter presenter, Habit habit, Challenge challenge, Challenge source, int kind) {
        this.presenter = presenter;
        this.habit = habit;
        this.challenge = challenge;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        ((ChallengeDetailsView) view).showHabitSaved(this.habit, this.challenge, this.source);
    }
}
