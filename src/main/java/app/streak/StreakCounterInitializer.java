/*
 * Presenter for the streak counter that starts from a fixed initial state and keeps the
 * progress-animation listener, availability checker, session source and scheduler as final fields.
 * The initial state goes through the same required-property checks that
 * StreakCounterStateValue.Builder applies.
 */
package app.streak;

import app.mvi2.Presenter;
import app.progress.AnimateProgressListener;

import app.calendar.AvailabilityChecker;

import app.calendar.UserSessionSource;

import app.scheduling.StreakScheduler;

public final class StreakCounterInitializer
        extends Presenter<StreakCounterState, StreakEvent>
{
    public final AnimateProgressListener animateProgressListener;
    public final AvailabilityChecker availability;
    public final UserSessionSource userSessionSource;
    public final StreakScheduler scheduler;

    public StreakCounterInitializer(AnimateProgressListener animateProgressListener,
            AvailabilityChecker availabilityChecker,
            UserSessionSource userSessionSource,
            StreakScheduler streakScheduler)
    {
        // The state must exist before the superclass is constructed, so it comes from a static
        // method rather than from instance fields.
        super(initialState());
        this.animateProgressListener = animateProgressListener;
        this.availability = availabilityChecker;
        this.userSessionSource = userSessionSource;
        this.scheduler = streakScheduler;
    }

    // Zero streak, icon 1, freeze animation not yet played.
    private static StreakCounterState initialState()
    {
        Integer streakLength = 0;
        Boolean freezeAnimationPlayed = Boolean.FALSE;
        String missing = "";
        if (streakLength == null)
        {
            missing += " streakLength";
        }
        if (freezeAnimationPlayed == null)
        {
            missing += " freezeAnimationPlayed";
        }
        if (!missing.isEmpty())
        {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        // An icon of 1 keeps this state valid for the builder, which rejects an icon of 0, so
        // toBuilder().build() on it succeeds.
        return new StreakCounterStateValue(streakLength, 1, freezeAnimationPlayed);
    }
}
