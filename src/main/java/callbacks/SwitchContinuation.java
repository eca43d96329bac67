package callbacks;

import app.ritual.detail.RitualDetailPresenter;
import app.ritual.detail.RitualDetailView;
import app.task.Capture;
import app.task.Continuation;
import app.task.Task;
import co.sylavik.shared.data.UserHabit;
import dayitem.DayItem;

/**
 * The ritual detail screen's step after a habit was unchecked in the background (kind 1,
 * SubscriptionTask 10 with HabitUncheckTask's captures: the action, the streak, the day item and
 * whether the ritual still has an active alarm). A failed uncheck shows the screen's error; else
 * the screen shows the habit unchecked and redraws the day it was unchecked on.
 */
public final class SwitchContinuation implements Continuation {
    public final RitualDetailPresenter presenter;
    public final Capture actionCapture;
    public final Capture streakCapture;
    public final Capture dayItemCapture;
    public final UserHabit userHabit;
    public final Capture alarmCapture;
    public final int kind;

    public SwitchContinuation(RitualDetailPresenter presenter, Capture actionCapture, Capture streakCapture,
                              Capture dayItemCapture, UserHabit userHabit, Capture alarmCapture, int kind) {
        this.presenter = presenter;
        this.actionCapture = actionCapture;
        this.streakCapture = streakCapture;
        this.dayItemCapture = dayItemCapture;
        this.userHabit = userHabit;
        this.alarmCapture = alarmCapture;
        this.kind = kind;
    }

    @Override
    public final Object continueWith(Task task) {
        if (task.isFaulted()) {
            presenter.withView(view -> view.showError());
            return null;
        }
        DayItem dayItem = (DayItem) dayItemCapture.getValue();
        presenter.withView(view -> {
            RitualDetailView screen = view;
            screen.showHabitUnchecked(userHabit);
            if (dayItem != null && presenter.dayItems != null) {
                int position = presenter.dayItems.indexOf(dayItem);
                if (position >= 0) {
                    screen.updateDayItem(position, dayItem);
                }
            }
        });
        return null;
    }
}
