package app.coaching5;

import co.sylavik.shared.data.CoachingConfig;
import co.sylavik.shared.data.DailyCoaching;
import app.storage.Storage;
import app.time.Clock;

import java.util.Optional;

/**
 * A coaching notification's texts and image come from its type's coaching config (the remote
 * config's notificationTitle, notificationBody and home card background image); without a body
 * the coaching's own subtitle is the text. A scheduled coaching is recorded in the storage under
 * its id, with the time it was scheduled.
 */
public final class CoachingNotificationContent implements CoachingContentProvider {
    public final CoachingTimeFrames configs;
    public final Storage storage;
    public final Clock clock;

    public CoachingNotificationContent(CoachingTimeFrames configs, Storage storage, Clock clock) {
        this.configs = configs;
        this.storage = storage;
        this.clock = clock;
    }

    private Optional<CoachingConfig> config(DailyCoaching dailyCoaching) {
        return dailyCoaching.getType() == null ? Optional.empty() : configs.findConfig(dailyCoaching.getType());
    }

    @Override
    public String getMessage(DailyCoaching dailyCoaching) {
        String body = config(dailyCoaching).map(CoachingConfig::getNotificationBody).orElse(null);
        return body != null ? body : dailyCoaching.getSubtitle();
    }

    @Override
    public String getTitle(DailyCoaching dailyCoaching) {
        return config(dailyCoaching).map(CoachingConfig::getNotificationTitle).orElse(null);
    }

    @Override
    public String getImageUrl(DailyCoaching dailyCoaching) {
        return config(dailyCoaching).map(CoachingConfig::getHomeCardConfig)
                .map(CoachingConfig.CardConfig::getBackgroundImage).orElse(null);
    }

    @Override
    public void markScheduled(DailyCoaching dailyCoaching) {
        storage.putLong("daily_coaching_notification_scheduled_" + dailyCoaching.getUid(), clock.now().getMillis());
    }
}
