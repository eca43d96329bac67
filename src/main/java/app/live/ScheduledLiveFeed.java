package app.live;

import livefeed.LiveFeed;

import org.joda.time.DateTime;

/**
 * A live feed that carries its own start date (SubscribeToFeedMessagesUseCase enrols from it
 * instead of from the live challenge config).
 */
public class ScheduledLiveFeed extends LiveFeed {
    public final DateTime startDate;

    public ScheduledLiveFeed(String id, DateTime startDate) {
        super(id);
        this.startDate = startDate;
    }
}
