package app.alarm;

import app.notifications2.NotificationCallback;

import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.Ritual;

import habits.HabitRepository;
import habits.HabitSelection;
import habits.HabitSorter;

import text.ListFormatter;

/**
 * Tells the user that a ritual's alarm could not ring because another ritual or a training was
 * playing; the notification lists the ritual's habits still to do.
 */
public final class MissedAlarmNotifier {
    public final NotificationCallback notifier;
    public final HabitRepository habitRepository;

    public MissedAlarmNotifier(NotificationCallback notifier, HabitRepository habitRepository) {
        this.notifier = notifier;
        this.habitRepository = habitRepository;
    }

    public void show(Alarm reminder, Ritual ritual) {
        HabitSelection selection = habitRepository.selection;
        HabitSorter sorter = selection.sorter;
        String inProgress = ListFormatter.toText(sorter.selectInProgress(
                selection.userHabitRepository.findAllByRitual(ritual.getRowIdValue()), sorter.clock.now()));
        notifier.onTitleUpdated(reminder, inProgress);
    }
}
