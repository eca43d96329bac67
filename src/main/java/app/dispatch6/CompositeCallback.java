/*
 * Packs a target object, a position and a kind code into one object that can stand in for several
 * callback interfaces. Each interface method casts target, and sometimes its argument, to the type
 * that method expects and uses position alongside it. Only invoke reads kind, to choose a branch.
 * Build each instance with a target that matches the one role it will play, because calling any
 * other method on it fails with ClassCastException.
 */
package app.dispatch6;

import co.sylavik.shared.data.enums.DailyCoachingType;
import co.sylavik.shared.ruleengine.data.congrat.layerscene.LayerSceneLayer;

import com.google.android.exoplayer2.x_2;
import com.google.common.collect.Lists;
import com.google.common.collect.y0_2;

import app.mvi2.Action;
import app.mvi2.MviContainer;
import app.functional.ThrowingFunction;
import app.congrats2.CongratsView;
import app.callbacks.PlayerEventHandler;
import app.coaching5.CoachingFilter;
import app.coaching5.DailyCoachingSession;
import app.coaching5.WeekPositionStore;
import events.Disposable;
import app.repository.CoachingStore;
import app.repository.DailyCoachingSyncTask;
import app.subscription.SubscriptionState;
import app.task.Task2;
import org.joda.time.Days;
import presenter.BasePresenter;
import presenter.ScreenNamed;

import java.util.List;

import org.joda.time.DateTime;

public final class CompositeCallback implements Action, BasePresenter.ViewAction, ThrowingFunction,
        com.applovin.exoplayer2.l.p_2.a_2, Disposable.RegistryCallback {
    /**
     * Read only by invoke: 3 and 4 pick a branch, and any other value falls through to the
     * default.
     */
    public final int kind;
    public final Object target;

    public final int position;

    /**
     * Parameters come as position, kind, target, which is not the field order, so swapping the
     * first two still compiles but changes behavior.
     */
    public CompositeCallback(int position, int kind, Object obj) {

        this.kind = kind;
        this.target = obj;
        this.position = position;
    }

    @Override
    public final void accept2(ScreenNamed screenNamed) {

        ((CongratsView) screenNamed).showLayer((LayerSceneLayer) target, position);
    }

    @Override
    public final void apply2(MviContainer mviContainer) {

        // Here target must be the JournalPresenter.
        DayStateUpdater dayStateUpdater = new DayStateUpdater(position, 0, (JournalPresenter) target);
        mviContainer.updateState(dayStateUpdater);
    }

    @Override
    public final Object apply3(Object obj) {


        // Here target is the session and obj the list of items. The result is a background sync
        // task, the session's own sync, or Task2.forResult(null).
        DailyCoachingSession dailyCoachingSession = (DailyCoachingSession) target;
        List list = (List) obj;

        CoachingFilter coachingFilter = new CoachingFilter(0);
        // getClass() throws NullPointerException for a null list before the list reaches the
        // filter.
        list.getClass();
        y0_2 filteredSequence = new y0_2(list, coachingFilter);

        // With six or more items left after CoachingFilter, position is stored as this coaching
        // type's next week position and a DailyCoachingSyncTask runs on the background executor.
        // With five or fewer, the week start date decides instead.
        if (Lists.newArrayList(filteredSequence).size() >= 6) {
            int nextPosition = position;
            WeekPositionStore weekPositionStore = dailyCoachingSession.positionStore;
            weekPositionStore.getClass();
            // The key mixes a fixed name with the coaching type, so each type keeps its own stored
            // position.
            String key = WeekPositionStore.buildPrefKey("daily_coaching_next_week_position", dailyCoachingSession.coachingType);
            weekPositionStore.keyValueStore.putInt(key, nextPosition);
            CoachingStore coachingStore = dailyCoachingSession.syncer;
            DailyCoachingType coachingType = dailyCoachingSession.coachingType;
            coachingStore.getClass();
            return Task2.call(new DailyCoachingSyncTask(coachingStore, nextPosition, coachingType, list, false), Task2.BACKGROUND_EXECUTOR, null);
        }
        WeekPositionStore weekPositionStore2 = dailyCoachingSession.positionStore;
        weekPositionStore2.getClass();
        // Without a stored week start there is no sync, only a finished null result.
        DateTime date = weekPositionStore2.keyValueStore.getDate(WeekPositionStore.buildPrefKey("daily_coaching_week_start_date", dailyCoachingSession.coachingType));
        int plus = 0;
        if (date != null) {
            WeekPositionStore weekPositionStore3 = dailyCoachingSession.positionStore;
            weekPositionStore3.getClass();
            String positionKey = WeekPositionStore.buildPrefKey("daily_coaching_next_week_position", dailyCoachingSession.coachingType);
            // The stored position defaults to 1 and must equal the session's position. For
            // example, stored 3, session 3 and a start 8 days ago call sync, while a start 6 days
            // ago, or a stored 2, gives a null result.
            if ((weekPositionStore3.keyValueStore.getInt(positionKey, 1) != dailyCoachingSession.getPosition() ? 1 : 0) == 0) {
                // A new week is due once the stored week start is at least seven days old
                if (Days.daysBetween(date, dailyCoachingSession.service.now()).getDays() >= 7) {
                    plus = 1;
                }
                if (plus != 0) {
                    return dailyCoachingSession.sync();
                }
                return Task2.forResult(null);
            }
            return Task2.forResult(null);
        }
        return Task2.forResult(null);


    }

    @Override
    public final void invoke(Object obj) {
        switch (kind) {
            case 3:
                com.applovin.exoplayer2.a.a_2.n((com.applovin.exoplayer2.a.b_2.a_2) target, position,
                        (com.applovin.exoplayer2.a.b_2) obj);
                return;
            case 4:


                SubscriptionState subscriptionState = (SubscriptionState) target;


                x_2.c_2 playerListener = (x_2.c_2) obj;
                int version = com.google.android.exoplayer2.k_2.m0;
                playerListener.c1(subscriptionState.value, position);
                return;
            default:
                // Other kinds only cast obj and check it for null, so a wrong type or a null still
                // throws.
                PlayerEventHandler playerEventHandler = (PlayerEventHandler) obj;
                playerEventHandler.getClass();
        }
    }
}
