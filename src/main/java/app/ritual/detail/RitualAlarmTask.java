/*
 * Saves an alarm time on a background task for one of two presenters, chosen by taskType. A
 * taskType of 0 treats the presenter as the ritual detail presenter and any other value treats it
 * as the ritual time presenter; a mismatched pair fails with ClassCastException. The detail path
 * creates or updates the ritual's enabled alarm, reschedules it and disables the ritual's other
 * alarms, while the time path delegates to the ritual time updater and then marks its state.
 */
package app.ritual.detail;

import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.enums.ReminderType;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import app.dailycheck2.ReminderManager;
import presenter.BasePresenter;
import app.ritualtime.RitualTimePresenter;
import app.ritualtime.RitualTimeState;

public final class RitualAlarmTask implements Callable {
    public final int taskType;
    public final BasePresenter presenter;
    public final int alarmHour;
    public final int alarmMinute;

    public RitualAlarmTask(BasePresenter presenter, int alarmHour, int alarmMinute, int taskType) {
        this.taskType = taskType;
        this.presenter = presenter;
        this.alarmHour = alarmHour;
        this.alarmMinute = alarmMinute;
    }

    @Override
    public final Object call() {
        switch (this.taskType) {
            case 0: {
                RitualDetailPresenter ritualDetailPresenter = (RitualDetailPresenter) this.presenter;
                Alarm ritualAlarm = ritualDetailPresenter.ritualAlarm;
                // With no alarm loaded, a new enabled ALARM-type reminder is bound to the ritual
                // with a fixed flag value and stored on the presenter, where the later steps and
                // the view read it.
                if (ritualAlarm == null) {
                    Alarm newAlarm = new Alarm();
                    newAlarm.setRitual(ritualDetailPresenter.ritual);
                    newAlarm.set(Alarm.ENABLED, Boolean.TRUE);
                    newAlarm.setType(ReminderType.ALARM);
                    Integer flags = 69905;
                    newAlarm.set(Alarm.FLAGS, flags);
                    Integer hour = this.alarmHour;
                    newAlarm.set(Alarm.HOUR, hour);
                    Integer minute = this.alarmMinute;
                    newAlarm.set(Alarm.MINUTE, minute);
                    ritualDetailPresenter.ritualAlarm = newAlarm;
                } else {
                    ritualAlarm.set(Alarm.ENABLED, Boolean.TRUE);
                    // An existing alarm keeps its own flags, so only its enabled state and its
                    // time change.
                    Integer flags = ritualDetailPresenter.ritualAlarm.getFlags();
                    ritualAlarm.set(Alarm.FLAGS, flags);
                    Integer hour = this.alarmHour;
                    ritualAlarm.set(Alarm.HOUR, hour);
                    Integer minute = this.alarmMinute;
                    ritualAlarm.set(Alarm.MINUTE, minute);
                }
                Ritual ritual = ritualDetailPresenter.ritual;
                Alarm savedAlarm = ritualDetailPresenter.ritualAlarm;
                ReminderManager reminderManager = ritualDetailPresenter.ritualDataWriter;
                // The chosen alarm is rescheduled first; each other alarm is rescheduled only when
                // it reports a modification after being disabled.
                reminderManager.rescheduleFromNow(savedAlarm, ritual);
                List<Alarm> alarms = ritualDetailPresenter.reminderStore.findAlarms(ritualDetailPresenter.ritual);
                // Every other alarm of this ritual gets disabled
                for (Alarm otherAlarm : alarms) {
                    if (otherAlarm.getRowIdValue() != ritualDetailPresenter.ritualAlarm.getRowIdValue()) {
                        if (!otherAlarm.isDisabled()) {
                            otherAlarm.setDisabled(Boolean.TRUE);
                        }
                        if (otherAlarm.isModified()) {
                            reminderManager.rescheduleFromNow(otherAlarm, ritualDetailPresenter.ritual);
                        }
                    }
                }
                ritualDetailPresenter.analytics.trackRitualAlarmEnabled();
                return Unit.INSTANCE;
            }
            default: {
                RitualTimePresenter ritualTimePresenter = (RitualTimePresenter) this.presenter;
                ritualTimePresenter.assertViewAttached();
                // The ritual is read from the presenter state while a view is attached. The state
                // is then replaced by a copy with the same data and ritual and true as its third
                // argument.
                Ritual ritual = ritualTimePresenter.getState().ritual.get();
                ritualTimePresenter.ritualTimeUpdater.updateAlarmTime(this.alarmHour, this.alarmMinute, ritual);
                ritualTimePresenter.assertViewAttached();
                RitualTimeState state = ritualTimePresenter.state;
                ritualTimePresenter.state = new RitualTimeState(state.data, state.ritual, true);
                return null;
            }
        }
    }
}
