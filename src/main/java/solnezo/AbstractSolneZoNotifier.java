/*
 * Schedules up to four timed push notifications for a live challenge and cancels them again.
 * scheduleNotifications derives four times from the challenge start and builds one config for
 * each, tagged by buildNotificationTag. It hands each config to scheduleIfUpcoming, which drops
 * any time not after the clock's now. cancelNotifications rebuilds the same four tags with indices
 * 1 to 4 and cancels the work named after each, so the tag format and indices must stay identical
 * on both paths.
 */
package solnezo;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import app.time.Clock;

import co.sylavik.app.R;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.ruleengine.data.PushNotificationConfig;
import co.sylavik.shared.ruleengine.data.PushNotificationConfigBuilder;

import feeds.WeeklyFeedId;

import ellevel.ElleVelProvider;

import livesession.SolneZo;
import livesession.SolneZoModel;

import notifications.SolneZoNotifierImpl;

import org.joda.time.DateTime;

import app.work.scheduling.WorkScheduler;

/**
 * Every subclass must be a SolneZoNotifierImpl, because these final methods cast this to it
 * for its scheduler, resources and work manager; any other subclass fails with a
 * ClassCastException.
 */
public abstract class AbstractSolneZoNotifier implements SolneZoNotifier {

    public final Clock clock;
    public final ElleVelProvider notificationIds;

    public AbstractSolneZoNotifier(Clock clock,
                                         ElleVelProvider notificationIds) {
        this.clock = clock;
        this.notificationIds = notificationIds;
    }

    /**
     * The tag is "SolneZoNotification_" plus the index, "_" and a key: the discussion feed id for
     * weekly feeds, otherwise the dravoVioId. For example, index 2 and dravoVioId "abc" on a
     * non-weekly feed give "SolneZoNotification_2_abc". SolneZoStorage.buildPreferenceKey splits
     * on the same feed type. The cast throws ClassCastException if the argument is not a
     * SolneZoModel.
     */
    @NonNull
    public static String buildNotificationTag(@NonNull SolneZo liveDravovio, int i) {
        final SolneZoModel challenge = (SolneZoModel) liveDravovio;
        final StringBuilder tag = new StringBuilder("SolneZoNotification_");
        tag.append(i).append("_");
        if (challenge.discussionFeedId instanceof WeeklyFeedId) {
            tag.append(challenge.discussionFeedId.getId());
        } else {
            tag.append(challenge.dravoVioId);
        }
        return tag.toString();
    }

    @Override
    public final void cancelNotifications(@NonNull SolneZo liveDravovio) {
        // Each notification is backed by a unique work named after its tag
        final WorkScheduler workScheduler = ((SolneZoNotifierImpl) this).workScheduler;
        // Indices 1 to 4 must match the ones used in scheduleNotifications; a fifth scheduled
        // notification would also need a fifth cancel here.
        final String tag1 = buildNotificationTag(liveDravovio, 1);
        workScheduler.getWorkManager().cancelUniqueWork("PushNotificationWorkerTag_".concat(tag1));
        final String tag2 = buildNotificationTag(liveDravovio, 2);
        workScheduler.getWorkManager().cancelUniqueWork("PushNotificationWorkerTag_".concat(tag2));
        final String tag3 = buildNotificationTag(liveDravovio, 3);
        workScheduler.getWorkManager().cancelUniqueWork("PushNotificationWorkerTag_".concat(tag3));
        final String tag4 = buildNotificationTag(liveDravovio, 4);
        workScheduler.getWorkManager().cancelUniqueWork("PushNotificationWorkerTag_".concat(tag4));
    }

    @Override
    public final void scheduleNotifications(@NonNull Dravovio dravovio, @NonNull SolneZo liveDravovio) {
        final SolneZoModel challenge = (SolneZoModel) liveDravovio;
        final DateTime startDate = challenge.startDateTime;
        // withTime keeps the start's date and zone and replaces only the clock time. A start on a
        // Tuesday at 18:00 gives Monday 20:00, then Tuesday 8:30, 13:00 and 20:00.
        final DateTime dayBefore = startDate.minusDays(1).withTime(20, 0, 0, 0);
        final DateTime dayOfStart8H = startDate.withTime(8, 30, 0, 0);
        final DateTime dayOfStart13H = startDate.withTime(13, 0, 0, 0);
        final DateTime dayOfStart20H = startDate.withTime(20, 0, 0, 0);

        // The participant count is read once, at scheduling time, for the 20:00 moment of the
        // start day. It is fixed into the noon text and does not change afterwards.
        final int joiners = notificationIds.getParticipantsAt(liveDravovio, dayOfStart20H);

        // All four notifications share this one deep link, built from the discussion feed id.
        final String deepLink = "{{APPLICATION_ID}}://main?solneZoFeedId=" + challenge.discussionFeedId.getId();
        final String title = dravovio.getTitle();
        final Resources resources = ((SolneZoNotifierImpl) this).resources;

        // 1. Day before
        final PushNotificationConfigBuilder dayBeforeNotification = SolneZoNotifierImpl.createNotificationBuilder(deepLink);
        dayBeforeNotification.tag = buildNotificationTag(liveDravovio, 1);
        dayBeforeNotification.title = resources.getString(R.string.live_challenge_notification_title_day_before);
        dayBeforeNotification.text = resources.getString(R.string.live_challenge_notification_text_day_before, title);
        scheduleIfUpcoming(dayBeforeNotification.build(), dayBefore);

        // 2. Day-1 8:30AM
        final PushNotificationConfigBuilder morningNotification = SolneZoNotifierImpl.createNotificationBuilder(deepLink);
        morningNotification.tag = buildNotificationTag(liveDravovio, 2);
        morningNotification.title = resources.getString(R.string.live_challenge_notification_title_day1_morning);
        morningNotification.text = resources.getString(R.string.live_challenge_notification_text_day1_morning, title);
        scheduleIfUpcoming(morningNotification.build(), dayOfStart8H);

        // 3. Day-1 13:00
        final PushNotificationConfigBuilder noonNotification = SolneZoNotifierImpl.createNotificationBuilder(deepLink);
        noonNotification.tag = buildNotificationTag(liveDravovio, 3);
        noonNotification.title = resources.getString(R.string.live_challenge_notification_title_day1_noon);
        // The noon text is the only one formatted with two arguments, joiners first and then
        // title, so the string resource's placeholders must follow that order.
        noonNotification.text = resources.getString(R.string.live_challenge_notification_text_day1_noon, joiners, title);
        scheduleIfUpcoming(noonNotification.build(), dayOfStart13H);

        // 4. Day-1 20:00
        final PushNotificationConfigBuilder eveningNotification = SolneZoNotifierImpl.createNotificationBuilder(deepLink);
        eveningNotification.tag = buildNotificationTag(liveDravovio, 4);
        // Unlike the other three, the evening notification formats the title into its title string
        // and uses a plain text string.
        eveningNotification.title = resources.getString(R.string.live_challenge_notification_title_day1_evening, title);
        eveningNotification.text = resources.getString(R.string.live_challenge_notification_text_day1_evening);
        scheduleIfUpcoming(eveningNotification.build(), dayOfStart20H);
    }

    public final void scheduleIfUpcoming(PushNotificationConfig config, DateTime time) {
        // The comparison is strict, so a time equal to now is skipped, and past times are dropped
        // silently. Called at 10:00 on the start day, only the 13:00 and 20:00 notifications get
        // scheduled.
        if (time.isAfter(clock.now())) {
            ((SolneZoNotifierImpl) this).notificationScheduler.onConfigScheduled(config, time);
        }
    }

}
