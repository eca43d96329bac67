package app.ritualtime;

import app.dailycheck2.ReminderManager;

import presenter.BasePresenter;
import presenter.ScreenNamed;

/**
 * Presenter of the screen that sets a ritual's alarm time: holds the screen's state and hands the
 * chosen time to the reminder manager (RitualAlarmTask's default kind).
 */
public class RitualTimePresenter extends BasePresenter<ScreenNamed> {
    public final ReminderManager ritualTimeUpdater;
    public RitualTimeState state;

    public RitualTimePresenter(ReminderManager ritualTimeUpdater, RitualTimeState state) {
        this.ritualTimeUpdater = ritualTimeUpdater;
        this.state = state;
    }

    /** The state is read and replaced only while the screen is shown. */
    public final void assertViewAttached() {
        if (!isViewAttached()) {
            throw new IllegalStateException("The view is not attached");
        }
    }

    public final RitualTimeState getState() {
        return state;
    }
}
