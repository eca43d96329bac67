package host;

import co.sylavik.shared.data.UserHabit;

import app.dispatch4.MainView;

import java.util.function.Consumer;

/**
 * Tells the Today screen's host (a MainView) about a value the screen changed. Kind 1: a post
 * was liked (value is its Long id). Any other kind: a user habit was updated (value is the
 * UserHabit), which the host shows as that habit's update.
 */
public final class HostValueNotifier implements Consumer {
    public final Object value;
    public final int kind;

    public HostValueNotifier(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        MainView mainView = (MainView) obj;
        switch (kind) {
            case 1:
                mainView.onPostLiked((Long) value);
                return;
            default:
                UserHabit habit = (UserHabit) value;
                mainView.showHabitUpdate(habit.getId(), habit.getHabitId());
        }
    }
}
