package app.mvp.view;

import app.ritual2.AddHabitsView;
import app.task.Task2;
import co.sylavik.shared.data.Habit;
import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * A presenter's result handed to its view, selected by kind. Kind 21 is AddHabitsPresenter's
 * deleteHabit (content4.DispatchTask 24): the view hears the deleted habit's name, or the error's
 * message when the delete failed.
 */
public final class CallbackDispatcher implements BasePresenter.ViewAction {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public CallbackDispatcher(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void accept2(ScreenNamed view) {
        switch (kind) {
            case 21: {
                Task2 task = (Task2) second;
                Habit habit = (Habit) third;
                AddHabitsView addHabitsView = (AddHabitsView) view;
                if (task.isFaulted()) {
                    addHabitsView.showErrorMessage(task.getError().getMessage());
                } else {
                    addHabitsView.showHabitDeleted(habit.getName());
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown CallbackDispatcher kind " + kind);
        }
    }
}
