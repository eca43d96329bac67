package app.content4;

import app.task.Continuation2;
import app.task.Task2;

/**
 * Reads the daily coaching of day {@link #dayNumber} (its position) from the URL the previous task
 * resolved (ContentApiImpl.queryRemote).
 */
public final class DailyCoachingParser implements Continuation2 {
    public final ContentApiImpl api;
    public final int dayNumber;

    public DailyCoachingParser(ContentApiImpl api, int dayNumber) {
        this.api = api;
        this.dayNumber = dayNumber;
    }

    @Override
    public final Object continueWith(Task2 task) {
        return this.api.contentService.getDailyCoaching((String) task.getResult(), this.dayNumber);
    }
}
