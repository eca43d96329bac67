/*
 * Turns every alarm of the presenter's loaded routine on or off in one pass, reschedules each
 * alarm that ends up modified, then updates the routine's completion and the pending flag. It
 * reads and writes the presenter's entries, hasPending and routine directly, so a load must have
 * filled entries first.
 */
package app.routine;

import co.sylavik.shared.data.Alarm;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class RoutineItemsUpdater implements Callable {

    public final RoutinePresenter presenter;

    public final boolean enabled;

    public RoutineItemsUpdater(RoutinePresenter routinePresenter, boolean enabled) {
        this.presenter = routinePresenter;
        this.enabled = enabled;
    }

    @Override
    public final Object call() {
        RoutinePresenter routinePresenter = this.presenter;
        ArrayList arrayList = routinePresenter.entries;
        // With entries null or empty nothing changes, not even hasPending; setAllItemsEnabled's
        // continuation still posts the view update.
        if (arrayList != null && !arrayList.isEmpty()) {
            boolean enabled = this.enabled;
            for (int index = 0; index < routinePresenter.entries.size(); index++) {
                Alarm alarm = (Alarm) routinePresenter.entries.get(index);
                if (alarm.isEnabled().booleanValue() != enabled) {
                    alarm.setEnabled(enabled);
                    // Disabling an alarm also clears its active flag
                    if (!enabled) {
                        alarm.set(Alarm.ACTIVE, Boolean.FALSE);
                    }
                }
                if (alarm.isModified()) {
                    routinePresenter.reminderManager.rescheduleFromNow(alarm, routinePresenter.routine);
                }
            }
            // Taken from the argument, not recomputed: after the loop every alarm matches enabled,
            // so false means none is on.
            routinePresenter.hasPending = enabled;
            routinePresenter.checkInProcessor.completeRitualIfDone(routinePresenter.routine);
            if (enabled) {
                routinePresenter.analytics.trackRitualAlarmEnabled();
            }
            return null;
        }
        return null;
    }
}
