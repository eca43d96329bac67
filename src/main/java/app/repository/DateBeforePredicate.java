package app.repository;

import app.time.DateUtils;

import co.sylavik.shared.data.UserHabit;

import org.joda.time.DateTime;

/**
 * Matches user habits created on the same day as the given date or before it.
 */
public final class DateBeforePredicate implements com.google.common.base.Predicate {

    public final DateTime day;

    public DateBeforePredicate(DateTime day) {
        this.day = day;
    }

    @Override
    public final boolean apply(Object o) {
        UserHabit userHabit = (UserHabit) o;
        // The same-day check comes first, so a habit created later on the same day still matches.
        // isBefore alone would reject it.
        if (DateUtils.isSameDay(userHabit.getCreatedAt(), day)) {
            return true;
        }
        return userHabit.getCreatedAt().isBefore(day);
    }

}
