/*
 * Loads one ritual's per-day status entries for the current month, with the month taken after the
 * cutting-day adjustment, and returns them as a completed or failed task. With no entries it
 * gathers the month's DAILY stats into an error message and fails the task. Otherwise it also
 * computes streaks before returning the entries.
 */
package ritual.progress;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.enums.ItemKind;
import co.sylavik.shared.data.enums.StatType;
import co.sylavik.shared.data.Stat;
import co.sylavik.shared.util.ImmutablePair;

import app.time.AppDateTime;
import app.time.Clock;
import dates.DateHelper;

import org.joda.time.LocalDate;

import java.util.ArrayList;

import org.joda.time.DateTime;

import app.task.Task;

import app.repository.AppComponent;

public final class GetRitualStatsUseCase {

    public final AppComponent ritualRepository;
    public final DateHelper dateHelper;
    public final Clock clock;

    public GetRitualStatsUseCase(AppComponent ritualRepository, DateHelper dateHelper, Clock clock) {
        this.ritualRepository = ritualRepository;
        this.dateHelper = dateHelper;
        this.clock = clock;
    }

    public final Task<RitualCompletionStats> loadRitualStats(Ritual ritual) {
        DateTime now = clock.now();
        AppDateTime.updateCuttingDayTime();
        // The month runs from the 1st to its last day, both at the start of day: a now on the 15th
        // of a 31-day month gives the 1st and the 31st. The cutting day is refreshed just before
        // the adjustment, as in loadProgress.
        DateTime firstDayOfMonth = AppDateTime.adjustForCuttingDay(now).withTimeAtStartOfDay().dayOfMonth().withMinimumValue();
        DateTime lastDayOfMonth = firstDayOfMonth.dayOfMonth().withMaximumValue();

        final ArrayList<ImmutablePair<LocalDate, ItemKind>> dailyStats = ritualRepository.getRitualStatsRecorder().getRitualStatusEntries(ritual.getRowIdValue(), firstDayOfMonth, lastDayOfMonth);

        // No entries counts as a failure; the DAILY stats for the same range are queried only to
        // describe that failure.
        if (dailyStats.size() == 0) {
            ArrayList<Stat> statList = ritualRepository.getRitualStatsRecorder().queryRitualRecords(firstDayOfMonth, lastDayOfMonth, ritual.getRowIdValue(), StatType.DAILY);

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Error - failed to fetch stats for ritual with id: " + ritual.getRowId() + ", from: " + firstDayOfMonth + " to: " + lastDayOfMonth + ", daily success stats count: " + statList.size());

            if (!statList.isEmpty()) {
                stringBuilder.append(", stats: ");
                for (Stat stat : statList) {
                    String statType = stat.get(Stat.statTypeColumn);
                    stringBuilder.append("[Stat id: " + stat.get(Stat.objectIdColumn) + ", date: " + stat.getDate() + ", key: " + stat.get(Stat.keyColumn) + ", type: " + (statType == null ? null : StatType.valueOf(statType)) + ", value: " + stat.getValue() + ", value2:" + stat.get(Stat.value2Column) + "]");
                    stringBuilder.append(", ");
                }
                // The message is logged only when DAILY stats exist, but the failed task carries
                // it in both cases.
                Ln.e("GetRitualStatsUseCase", stringBuilder.toString());
            }
            String message = stringBuilder.toString();
            return Task.forError(new Exception(message));
        }


        int bestStreak = ritualRepository.getRitualStatsRecorder().getRitualStreak(ritual);
        // The streak as of now (RitualRepository.computeStreakNow, from the ritual's alarms) is
        // computed only when completions were found, as the best streak above.
        ritualRepository.getRitualRepository().computeStreakNow(ritualRepository.getAlarmStore(), ritual);
        // dailyStats is handed over as is; LoadRitualProgressTask skips every ritual whose task is
        // faulted.
        return Task.forResult(new RitualCompletionStats(ritual, dailyStats));
    }


}
