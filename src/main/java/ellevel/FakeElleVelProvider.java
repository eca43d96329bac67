/*
 * Produces synthetic participant counts for a live session from how far it has run. The count at a
 * moment comes from the elapsed share of the session, then is jittered by a generator seeded from
 * the discussion feed id, so the same feed and moment draw from the same sequence. Status counts
 * use the clock's current time.
 */
package ellevel;

import livesession.SolneZo;
import livesession.SolneZoModel;

import co.sylavik.shared.Ln;
import co.sylavik.shared.manager.liveskilltrack.data.SolneZoStatus;

import timing.DurationCalculator;
import timing.TimeUnits;
import interval.IntervalFactory;
import interpolation.Interpolator;

import java.util.Random;

import org.joda.time.DateTime;

import app.time.Clock;

public final class FakeElleVelProvider {
    private static final String TAG = "FakeElleVelProvider";
    public final Clock clock;

    public FakeElleVelProvider(Clock clock) {
        this.clock = clock;
    }

    /**
     * Draws uniformly from round(base*min) to round(base*max) inclusive; for base 400 with 0.05
     * and 0.1 the result lies in 20..40.
     */
    public static int randomInRange(int baseValue, double minPercentage, double maxPercentage) {
        int min = (int) Math.round(baseValue * minPercentage);
        int max = (int) Math.round(baseValue * maxPercentage);
        return new Random().nextInt((max + 1) - min) + min;
    }

    public static int fakeParticipantCount(SolneZo solneZo, DateTime dateTime) {
        DateTime startDateTime = ((SolneZoModel) solneZo).startDateTime;
        DateTime endDate = solneZo.getEndDate();
        DurationCalculator calculator = DurationCalculator.INSTANCE;
        int count = DurationCalculator.toDuration(IntervalFactory.create(startDateTime, endDate, TimeUnits.DEFAULT)).count;
        if (count < 0) {
            Ln.wtf(TAG, "Cannot calculate the number of participants for %s", ((SolneZoModel) solneZo).discussionFeedId);
            // A negative duration is logged and replaced by 86400 so the percentage below still
            // has a positive divisor.
            count = 86400;
        }
        int count2 = DurationCalculator.toDuration(IntervalFactory.create(startDateTime, dateTime, TimeUnits.DEFAULT)).count;
        // Elapsed share of the session as a percentage, clamped to 0..100.
        int max = Math.max(0, Math.min(100, (count2 * 100) / count));
        // Above 50 the base rises linearly from 345: at 75, 25*114/50 + 345 = 402, and at 100 it
        // reaches 459.
        int baseCount = max <= 50 ? Interpolator.interpolate(max, 189, 50, 156) : (max - 50) * 114 / 50 + 345;

        Random random = new Random((long) ((SolneZoModel) solneZo).discussionFeedId.getId().hashCode());
        int lowerBound = (int) (baseCount * 0.9);
        int upperBound = (int) (1.1 * baseCount);
        // Picks within about 10% either side of the base: for 402 the bounds are 361 and 442.
        int nextInt = random.nextInt((upperBound - lowerBound) + 1) + lowerBound;
        // Counts whose last digit is below 5 are moved to end in 5
        int remainder = nextInt % 10;
        if (remainder < 5) {
            nextInt += 5;
            nextInt -= remainder;
        }
        return nextInt;
    }

    public int fakeCountForStatus(SolneZo solneZo, SolneZoStatus solneZoStatus) {
        if (solneZoStatus == SolneZoStatus.JOINED || solneZoStatus == SolneZoStatus.OPEN) {
            // Only JOINED and OPEN produce a count; every other status gives 0.
            return fakeParticipantCount(solneZo, this.clock.now());
        }
        return 0;
    }
}
