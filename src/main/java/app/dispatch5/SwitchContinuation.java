package app.dispatch5;

import app.calendar.StreakLoader;
import app.calendar.WeekdayNamesProvider;
import app.streak.model.StreakDay;
import app.task.Continuation;
import app.task.Task;
import app.task.Task2;
import app.time.Clock;
import feed2.StreakItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Steps after a task, chosen by kind. Kind 20 (the today list's streak section, after
 * app.android.SwitchCallable 23 gave the current streak's length): the streak item of the viewed
 * day's week, its days taken from the streak history read before the chain started.
 */
public final class SwitchContinuation implements Continuation {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public SwitchContinuation(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object continueWith(Task task) throws Exception {
        switch (this.kind) {
            case 20: {
                WeekdayNamesProvider names = ((StreakLoader) this.first).weekdayNamesProvider;
                DateTime viewDateTime = (DateTime) this.second;
                List<StreakDay> history = (List<StreakDay>) this.third;
                // The week starts on the locale's first day, as the weekday names do.
                int firstDay = Clock.firstDayOfWeek(names.localeProvider.resolveLocale());
                DateTime day = viewDateTime.withTimeAtStartOfDay();
                DateTime weekStart = day.minusDays((day.getDayOfWeek() - firstDay + 7) % 7);
                DateTime weekEnd = weekStart.plusDays(7);
                ArrayList<StreakDay> week = new ArrayList<>();
                for (StreakDay streakDay : history) {
                    DateTime date = streakDay.getDate();
                    if (date != null && !date.isBefore(weekStart) && date.isBefore(weekEnd)) {
                        week.add(streakDay);
                    }
                }
                int streakLength = (Integer) task.getResult();
                return Task2.forResult(new StreakItem(streakLength, names.getWeekdayNames(), Collections.singletonList(week)));
            }
            default:
                throw new IllegalStateException("Unknown continuation " + this.kind);
        }
    }
}
