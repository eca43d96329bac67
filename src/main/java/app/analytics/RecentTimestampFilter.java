/*
 * A predicate over times compared against a fixed threshold. Mode 0 takes a DateTime and passes
 * when it is at most 60000 ms before the threshold, or at any time after it. For example, with a
 * threshold of 12:00:00, 11:59:30 passes with a gap of 30000, while 11:58:59 fails with a gap of
 * 61000. Any other mode takes a TimedItem and passes only when DateUtils.compare of its time with
 * the threshold is positive.
 */
package app.analytics;

import java.util.function.Predicate;

import feed2.TimedItem;

import org.joda.time.DateTime;

import app.time.DateUtils;

public final class RecentTimestampFilter implements Predicate {
    public final DateTime threshold;
    public final int mode;

    public RecentTimestampFilter(int i, DateTime dateTime) {
        this.mode = i;
        this.threshold = dateTime;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        int i = this.mode;
        boolean z = true;
        DateTime dateTime = this.threshold;
        switch (i) {
            case 0:
                return dateTime.getMillis() - ((DateTime) obj).getMillis() <= 60000;
            default:
                TimedItem timedItem = (TimedItem) obj;
                if (DateUtils.compare(timedItem.getTime(), dateTime) <= 0) {
                    z = false;
                }
                return z;
        }
    }
}
