package app.today2;

import co.sylavik.shared.data.UserHabit;

import java.util.concurrent.Callable;

import settings.sync.DefaultSettingsSyncPresenter;

/**
 * Background work on one habit of a ritual's settings screen, chosen by kind: 10 deletes the habit
 * from the ritual and renumbers the others.
 */
public final class UserHabitCallable implements Callable<Void> {
    public final int kind;
    public final Object receiver;
    public final UserHabit userHabit;

    public UserHabitCallable(int kind, Object receiver, UserHabit userHabit) {
        this.kind = kind;
        this.receiver = receiver;
        this.userHabit = userHabit;
    }

    @Override
    public Void call() {
        switch (kind) {
            case 10: {
                DefaultSettingsSyncPresenter presenter = (DefaultSettingsSyncPresenter) receiver;
                presenter.sync.removeSkillGoalAndReindex(presenter.settings, presenter.items, userHabit);
                return null;
            }
            default:
                throw new IllegalArgumentException("Unknown habit task kind " + kind);
        }
    }
}
