/*
 * View action for a card: kind 0 shows the completed card's uid on the congrats screen, and other
 * kinds pass the card to a RemoteActionView.
 */
package app.home;

import co.sylavik.shared.data.Dravovio;
import presenter.BasePresenter;
import presenter.ScreenNamed;
import app.sync4.RemoteActionView;

public final class HabitSyncAction implements BasePresenter.ViewAction {
    public final int kind;
    public final Dravovio habit;

    public HabitSyncAction(Dravovio habit, int kind) {
        this.kind = kind;
        this.habit = habit;
    }

    @Override
    public final void accept2(ScreenNamed screenNamed) {
        switch (kind) {
            case 0:
                ((RitualCongratView) screenNamed).showCompletedHabit(habit.getUid());
                return;
            // The screen must also implement RemoteActionView, otherwise the cast throws
            // ClassCastException.
            default:
                ((RemoteActionView) screenNamed).showUser(habit);
                return;
        }
    }
}
