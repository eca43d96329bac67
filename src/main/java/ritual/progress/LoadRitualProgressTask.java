/*
 * Background step of loadProgress that fills four captures for the presenter's UI continuation.
 * They hold today's progress for rituals whose earliest trigger falls on the start day, completion
 * rates for the period, month stats for each ritual, and the creed flag. It reads the presenter's
 * repositories, reminder calculator, comparator and feature set. It returns null because its
 * results travel only through the captures.
 */
package ritual.progress;

import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.enums.StatPeriod;
import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.util.ImmutablePair;

import app.time.AppDateTime;
import app.time.Clock2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

import app.task.Capture;
import app.task.Task;

public final class LoadRitualProgressTask implements Callable {

    public final RitualProgressPresenterImpl presenter;

    public final DateTime startTime;

    /**
     * Set to true by the only constructor, so the today block in call always runs.
     */
    public final boolean includeToday;

    public final DateTime today;
    public final StatPeriod period;
    public final Capture summaryCapture;
    public final Capture completionCapture;
    public final Capture creedCapture;
    public final Capture progressionsCapture;


    public LoadRitualProgressTask(
            RitualProgressPresenterImpl presenter,
            DateTime startTime,
            DateTime today,
            Capture progressionsCapture,
            StatPeriod period,
            Capture summaryCapture,
            Capture completionCapture,
            Capture creedCapture) {
        this.presenter = presenter;
        this.startTime = startTime;
        this.includeToday = true;
        this.today = today;
        this.progressionsCapture = progressionsCapture;
        this.period = period;
        this.summaryCapture = summaryCapture;
        this.completionCapture = completionCapture;
        this.creedCapture = creedCapture;
    }

    @Override
    public final Object call() {
        final ArrayList<ImmutablePair<Ritual, DateTime>> rows = new ArrayList<>();

        ArrayList<Ritual> rituals = presenter.ritualRepo.getRitualRepository().findAllRituals(true);
        for (Ritual ritual : rituals) {
            // The earliest trigger is searched from the start of today plus the day-end preference
            // in hours. Rituals with no trigger, or with one on a different day from startTime,
            // are left out.
            DateTime alarmTime = presenter.reminderManager.timeCalculator.findEarliestTrigger(ritual, Clock2.now().withTimeAtStartOfDay().plusHours(presenter.reminderManager.timeCalculator.dayEndPreference.getValue()));
            if (alarmTime != null && AppDateTime.isSameDay(startTime, alarmTime)) {
                rows.add(new ImmutablePair<>(ritual, alarmTime));
            }
        }
        if (!rows.isEmpty()) {
            // The presenter's comparator sets the order, and the snapshots below follow it.
            Collections.sort(rows, presenter.comparator);
        }

        if (includeToday) {
            final List<RitualProgression> snapshots = new ArrayList<>();
            for (ImmutablePair<Ritual, DateTime> row : rows) {
                List ritualProgresses = presenter.ritualRepo.getUserHabitRepository().findNotBefore(row.first.getRowIdValue(), today);
                Alarm todayAlarm = presenter.ritualRepo.getAlarmStore().findNextOnDay(row.first, today);

                // Completion percent for today, from the ritual's habit records dated not before
                // today.
                float ritualProgress = presenter.ritualRepo.getRitualStatsRecorder().getCompletionPercent(row.first, ritualProgresses, today);
                snapshots.add(new RitualProgression(row.first, todayAlarm, ritualProgress));
            }
            progressionsCapture.setValue(snapshots);
        }
        // This call also stores the period as the presenter's selectedPeriod.
        ArrayList<ImmutablePair<Ritual, Float>> ritualProgress = presenter.getRitualCompletionRates(period, today);
        summaryCapture.setValue(ritualProgress);


        ArrayList<RitualCompletionStats> ritualStatsList = new ArrayList<>();
        // Month stats cover all rituals, not only those selected above.
        for (Ritual ritual : rituals) {

            final Task<RitualCompletionStats> ritualStatsTask = presenter.ritualStatsUseCase.loadRitualStats(ritual);
            // loadRitualStats does all its work before returning, so its task can be checked at
            // once. Rituals with no entries this month fault and are skipped.
            if (ritualStatsTask.isFaulted()) {
                continue;
            }

            final RitualCompletionStats ritualStats = ritualStatsTask.getResult();
            if (ritualStats == null) {
                continue;
            }
            ritualStatsList.add(ritualStats);
        }
        completionCapture.setValue(ritualStatsList);

        boolean isCreedUnlocked = presenter.feature.isEnabled("creed_unlocked");
        creedCapture.setValue(isCreedUnlocked);

        return null;
    }
}
