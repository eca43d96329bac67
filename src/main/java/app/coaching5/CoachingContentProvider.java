/*
 * Supplies the title, message and image URL of a daily coaching notification and records that it
 * was scheduled.
 */
package app.coaching5;

import co.sylavik.shared.data.DailyCoaching;

public interface CoachingContentProvider {
    String getMessage(DailyCoaching dailyCoaching);

    String getTitle(DailyCoaching dailyCoaching);

    String getImageUrl(DailyCoaching dailyCoaching);

    void markScheduled(DailyCoaching dailyCoaching);
}
