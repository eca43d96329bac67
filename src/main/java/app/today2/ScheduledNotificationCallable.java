/*
 * Callable with two jobs chosen by kind, each tied to its own presenter type. Kind 0 schedules a
 * notification reminder for a conditional skill level item at the given time on a TodayPresenter.
 * Any other kind sends a FeedActionHandler, built from a feed id, an Optional and the flag, to a
 * WeeklyChallengePresenter's view. The generic fields are cast per kind, so a wrong pairing throws
 * ClassCastException.
 */
package app.today2;

import today.TodayPresenter;
import java.util.Optional;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

import app.challenge.WeeklyChallengePresenter;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.enums.ReminderType;
import actions.FeedActionHandler;
import feed.FeedId;
import feed2.ConditionalSkillLevelItem;
import feed2.SkillLevelItem;
import presenter.BasePresenter;

public final class ScheduledNotificationCallable implements Callable {
    public final int kind;
    public final BasePresenter presenter;
    public final Object item;
    public final Object itemAction;
    public final boolean spy;

    public ScheduledNotificationCallable(BasePresenter presenter, Object item, Object itemAction, boolean flag, int kind) {
        super();
        this.kind = kind;
        this.presenter = presenter;
        this.item = item;
        this.itemAction = itemAction;
        this.spy = flag;
    }

    @Override
    public final Object call() {
        Object item = this.item;
        Object itemAction = this.itemAction;
        BasePresenter presenter = this.presenter;
        final int kind = this.kind;
        final boolean spy = this.spy;
        switch (kind) {
            case 0: {
                TodayPresenter todayPresenter = (TodayPresenter) presenter;
                // The item must be a ConditionalSkillLevelItem, though only its skillLevel is
                // used.
                SkillLevelItem skillLevelItem = (ConditionalSkillLevelItem) item;
                final DateTime scheduledTime = (DateTime) itemAction;
                SkillLevel skillLevel = skillLevelItem.skillLevel;
                // The time comes from the itemAction field, which must hold a DateTime for this
                // kind.
                todayPresenter.reminderManager.scheduleSkillReminder(skillLevel, scheduledTime, ReminderType.NOTIFICATION);
                // With spy false, only the reminder is scheduled.
                if (spy) {
                    todayPresenter.repositories.getGoalRepository().database.J(skillLevel, 0);
                }
                return null;
            }
            default: {
                WeeklyChallengePresenter challengePresenter = (WeeklyChallengePresenter) presenter;
                final FeedId action = (FeedId) item;
                final Optional optional = (Optional) itemAction;
                // The flag goes to FeedActionHandler kind 5 as it is.
                challengePresenter.withView(new FeedActionHandler(action, optional, spy, 5));
                return null;
            }
        }
    }
}
