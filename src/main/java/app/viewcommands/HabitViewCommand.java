package app.viewcommands;

import app.ritual.detail.RitualDetailView;

import co.sylavik.shared.data.UserHabit;

import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * A view command of RitualDetailPresenter that carries a habit; {@code kind} selects the view
 * call. Kind 13 launches the ritual from that habit (onLaunchRitual).
 */
public final class HabitViewCommand implements BasePresenter.ViewAction {
    public final UserHabit userHabit;
    public final int kind;

    public HabitViewCommand(UserHabit userHabit, int kind) {
        this.userHabit = userHabit;
        this.kind = kind;
    }

    @Override
    public final void accept2(ScreenNamed view) {
        switch (kind) {
            case 13:
                ((RitualDetailView) view).showHabitUnchecked(userHabit);
                return;
            default:
                throw new IllegalStateException("Unknown habit view command kind " + kind);
        }
    }
}
