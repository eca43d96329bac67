/*
 * Predicate over UserHabit objects that accepts habits created on a different day from a fixed
 * reference time; a habit created on the reference day, or a null input, is rejected.
 */
package app.dailycheck2;

import co.sylavik.shared.data.UserHabit;
import app.time.DateUtils;

import org.joda.time.DateTime;

import validation.DeepLinkValidator;

public final class HabitStartOfDayFilter implements DeepLinkValidator {
    public final CheckInProcessor manager;
    public final DateTime referenceTime;

    public HabitStartOfDayFilter(CheckInProcessor checkInProcessor, DateTime dateTime) {
        this.manager = checkInProcessor;
        this.referenceTime = dateTime;
    }

    @Override
    public final boolean apply(Object obj) {
        CheckInProcessor checkInProcessor = this.manager;
        UserHabit userHabit = (UserHabit) obj;
        checkInProcessor.getClass();
        if (userHabit == null) {
            return false;
        }
        // Creation time is truncated to midnight before the same-day test, so a habit created at
        // 23:00 on the reference day still yields false.
        DateTime itemDate = userHabit.getCreatedAt().withTimeAtStartOfDay();
        checkInProcessor.dateCalculator.getClass();
        return !DateUtils.sameDay(this.referenceTime, itemDate);
    }
}
