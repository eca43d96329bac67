/*
 * Callable for a TodayPresenter whose int kind picks one of three jobs: read the presenter's
 * clock, reset the stored id of the last deleted challenge ritual to -1, or finish enabling
 * alarms. The alarm job marks the status card of type ENABLE_ALARMS as completed and deleted,
 * saves it, then asks the reminder manager to re-enable reminders ritual by ritual. It returns
 * whether any ritual's re-enable call returned true. TodayTaskStep kind 1 runs it in the
 * background with kind 2.
 */
package app.today2;

import today.TodayPresenter;
import co.sylavik.shared.data.Card;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.enums.CardType;

import app.repository.StatusRepository;
import app.dailycheck2.ReminderManager;

import java.util.concurrent.Callable;

public final class AlarmEnableCallable implements Callable {
    public final int kind;
    public final TodayPresenter presenter;

    public AlarmEnableCallable(TodayPresenter todayPresenter, int kind) {
        super();
        this.kind = kind;
        this.presenter = todayPresenter;
    }

    @Override
    public final Object call() {
        TodayPresenter presenter = this.presenter;
        switch (this.kind) {
            case 0: {
                // Kind 0 returns the current time from the presenter's clock.
                return presenter.clock.now();
            }
            case 1: {
                // Kind 1 writes -1, the same default ChampionResetCallable reads when the key is
                // absent.
                presenter.userStorage.store.putLong("lastChallengeRitualDeleted", -1L);
                return null;
            }
            // Any kind other than 0 or 1 lands here, and its result is a Boolean.
            default: {
                final StatusRepository statusRepository = presenter.repositories.getStatusRepository();
                final Card championCard = statusRepository.findByType(CardType.ENABLE_ALARMS);
                boolean doReschedule = false;
                // With no card of that type stored, the save is skipped and only the reminder loop
                // runs.
                if (championCard != null) {
                    Boolean value = Boolean.TRUE;
                    championCard.set(Card.isCompletedColumn, value);
                    championCard.set(Card.isDeletedColumn, value);
                    statusRepository.database.save(championCard, 0);
                }
                final ReminderManager reminderManager = presenter.reminderManager;
                // Re-enables reminders of every ritual that still has habits.
                for (Ritual ritual : reminderManager.ritualRepository.findAllRituals(false)) {
                    long ritualId = ritual.getId();
                    // Because && short-circuits, reenableReminders runs only for rituals with at
                    // least one habit. It still runs for each such ritual after doReschedule is
                    // already true, since that check comes last.
                    if (reminderManager.userHabitRepository.countHabits(ritualId) >= 1 && reminderManager.reenableReminders(ritual) && !doReschedule) {
                        doReschedule = true;
                    }
                }
                // For example, rituals with 0, 2 and 3 habits, where the last two re-enable calls
                // return true and false, give true.
                return doReschedule;
            }
        }
    }
}
