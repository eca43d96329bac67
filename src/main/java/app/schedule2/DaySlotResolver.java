/*
 * Builds the morning, afternoon and evening slot statuses for a given date from the enabled
 * rituals, their habits and their alarms. resolveSlots walks each ritual, gathers habit counts and
 * progress from the stats recorder, and stores a SlotStatus under the ritual's type. It returns a
 * DaySlots only when all three types were found.
 */
package app.schedule2;

import co.sylavik.shared.data.HabitCount;
import co.sylavik.shared.data.Ritual;

import com.google.common.collect.Lists;
import com.google.common.collect.r_2;

import app.time.AppDateTime;
import app.time.DateUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.joda.time.DateTime;

import app.repository.AlarmStore;
import app.repository.AppComponent;
import app.repository.DateBeforePredicate;
import app.repository.RitualStatsRecorder;
import app.repository.UserHabitRepository;

public final class DaySlotResolver {

    public final AppComponent repository;
    public final AppDateTime appDateTime;

    public DaySlotResolver(AppComponent repository, AppDateTime appDateTime) {
        this.repository = repository;
        this.appDateTime = appDateTime;
    }

    /**
     * Returns null unless at least one ritual of each of the three types exists. When several
     * rituals share a type, the last one in list order wins.
     */
    public final DaySlots resolveSlots(DateTime pivotDate) {
        SlotStatus morningSlot = null;
        SlotStatus afternoonSlot = null;
        SlotStatus eveningSlot = null;

        ArrayList<Ritual> enabledRituals = repository.getRitualRepository().findAllRituals(false);

        for (Ritual ritual : enabledRituals) {
            // True when pivotDate is not today. In that case habits are read through findByRitual,
            // otherwise through findAllByRitual.
            boolean isCurrentDay = !DateUtils.isToday(pivotDate);
            RitualStatsRecorder statsRecorder = repository.getRitualStatsRecorder();
            ArrayList<HabitCount> dayCounts = new ArrayList<>();
            DateTime endDate = pivotDate.minusDays(0);
            DateTime lastDate = pivotDate.minusDays(1);
            DateTime day = endDate.minusDays(1);
            UserHabitRepository userHabitRepository = statsRecorder.habitRepository;
            List userHabits;
            if (isCurrentDay) {
                userHabits = userHabitRepository.findByRitual(ritual.getRowIdValue());
            } else {
                userHabits = userHabitRepository.findAllByRitual(ritual.getRowIdValue());
            }
            // Runs exactly once. day starts at pivotDate minus one day, moves to pivotDate, and
            // then lies after lastDate, so for a pivot day D the only count recorded is for D.
            while (!day.isAfter(lastDate)) {
                day = day.plusDays(1);
                // Keeps the habits that match DateBeforePredicate for that day. Their number
                // becomes the total, and the recorder counts the completed ones among them.
                List dayHabits = Lists.newArrayList(r_2.a(userHabits, new DateBeforePredicate(day)));
                int completed = statsRecorder.countCompletedHabits(ritual, dayHabits, day);
                day.toLocalDate();
                int total = dayHabits.size();
                dayCounts.add(new HabitCount(completed, total));
            }
            if (!dayCounts.isEmpty()) {
                int goalHabitNumberOfRituals = dayCounts.get(0).completed;
                int maxHabitCount = dayCounts.get(0).total;
            }
            // The slot is checked exactly when the ritual has an active alarm.
            boolean isActive = repository.getAlarmStore().hasActiveAlarm(ritual);
            Long progress = repository.getRitualStatsRecorder().getProgressRate(ritual.getRowIdValue(), pivotDate);
            if (isCurrentDay && progress != null) {
                progress.longValue();
            }
            SlotStatus slotStatus = new SlotStatus(isActive);
            // Types other than these three leave every slot unchanged.
            switch (ritual.getType()) {
                case MORNING:
                    morningSlot = slotStatus;
                    break;
                case AFTERNOON:
                    afternoonSlot = slotStatus;
                    break;
                case EVENING:
                    eveningSlot = slotStatus;
                    break;
                default:
                    break;
            }
        }

        DaySlots daySlots = null;
        if (morningSlot != null && afternoonSlot != null && eveningSlot != null) {

            AlarmStore alarmStore = repository.getAlarmStore();
            // Walks the rituals while each has an alarm on time; the outcome is not used.
            Iterator<Ritual> iterator = enabledRituals.iterator();
            while (iterator.hasNext() && alarmStore.hasAlarmOn(iterator.next(), pivotDate)) {
            }

            daySlots = new DaySlots(morningSlot, afternoonSlot, eveningSlot);
        }

        return daySlots;
    }

}
