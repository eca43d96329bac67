/*
 * Passes the rule engine's ritual queries on to another RitualContext. Every override calls the
 * same method on the delegate with the same arguments and returns its answer unchanged. The
 * wrapper adds no caching, checks or state of its own. Because it holds only the delegate, its
 * results change whenever the delegate's do, and setAlarm writes through to it.
 */
package co.sylavik.shared.ruleengine.context;

import co.sylavik.shared.data.enums.RitualType;

import org.joda.time.DateTime;

/**
 * The RitualContext that RitualContext.create hands to the rule engine: every read and setAlarm go
 * to the context it wraps.
 */
public final class RitualContextWrapper extends RitualContext {
    /**
     * Set once in the constructor and never replaced; a null delegate makes every call below throw
     * a NullPointerException.
     */
    public final RitualContext delegate;

    public RitualContextWrapper(RitualContext delegate) {
        this.delegate = delegate;
    }

    @Override
    public int getCompletionCountInLastDays(int period) {
        // period reaches the delegate as given, with no range check here, so the delegate alone
        // decides what zero or negative values mean.
        return delegate.getCompletionCountInLastDays(period);
    }

    @Override
    public String getCurrentGoalId() {
        return delegate.getCurrentGoalId();
    }

    @Override
    public String getCurrentGoalName() {
        return delegate.getCurrentGoalName();
    }

    @Override
    public int getCurrentGoalProgress() {
        return delegate.getCurrentGoalProgress();
    }

    @Override
    public int getCurrentGoalStepsLeft() {
        return delegate.getCurrentGoalStepsLeft();
    }

    @Override
    public int getCurrentGoalTotalSteps() {
        return delegate.getCurrentGoalTotalSteps();
    }

    @Override
    public String getCurrentGoalType() {
        return delegate.getCurrentGoalType();
    }

    @Override
    public String getFirstNonCompletedHabitId() {
        return delegate.getFirstNonCompletedHabitId();
    }

    @Override
    public String getFirstNonCompletedHabitName() {
        return delegate.getFirstNonCompletedHabitName();
    }

    @Override
    public int getHabitCount() {
        return delegate.getHabitCount();
    }

    @Override
    public int getHabitLeftCount() {
        return delegate.getHabitLeftCount();
    }

    @Override
    public Long getId() {
        // Boxed Long, so a null id from the delegate reaches the caller as null.
        return delegate.getId();
    }

    @Override
    public String getName() {
        return delegate.getName();
    }

    @Override
    public DateTime getNextAlarmOrDefault() {
        // Any default used when no alarm is set comes from the delegate; the wrapper adds none.
        return delegate.getNextAlarmOrDefault();
    }

    @Override
    public int getNextStreakGoal() {
        return delegate.getNextStreakGoal();
    }

    @Override
    public String getRandomNonCompletedHabitId() {
        return delegate.getRandomNonCompletedHabitId();
    }

    @Override
    public String getRandomNonCompletedHabitName() {
        return delegate.getRandomNonCompletedHabitName();
    }

    @Override
    public int getStreak() {
        return delegate.getStreak();
    }

    @Override
    public int getStreakRecord() {
        return delegate.getStreakRecord();
    }

    @Override
    public int getStreakRecordLeft() {
        return delegate.getStreakRecordLeft();
    }

    @Override
    public RitualType getType() {
        return delegate.getType();
    }

    @Override
    public boolean isHasAlarm() {
        return delegate.isHasAlarm();
    }

    @Override
    public boolean isHasCurrentGoal() {
        return delegate.isHasCurrentGoal();
    }

    @Override
    public boolean isHasNewStreakRecordToday() {
        return delegate.isHasNewStreakRecordToday();
    }

    @Override
    public boolean isHasNewStreakToday() {
        return delegate.isHasNewStreakToday();
    }

    @Override
    public boolean isHasReachedStreakGoalToday() {
        return delegate.isHasReachedStreakGoalToday();
    }

    @Override
    public boolean isHasStreak() {
        return delegate.isHasStreak();
    }

    @Override
    public void setAlarm(String hour, String minutes) {
        // The hour and minutes go to the delegate as unparsed strings, so any validation or
        // conversion happens there.
        delegate.setAlarm(hour, minutes);
    }

    @Override
    public String toString() {
        // The text is the delegate's, so logs of the wrapper read as the wrapped context.
        return delegate.toString();
    }
}
