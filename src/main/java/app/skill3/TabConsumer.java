/*
 * Consumer with two jobs chosen by kind. Kind 0 tracks a "Goal Already Done This Clicked" event,
 * then shows the habits of the target ritual that belong to the current skill level. Every other
 * kind stores a tab's string value in a map keyed by that tab.
 */
package app.skill3;

import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.mvp.tabs.domain.model.Tab;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import app.analytics.AnalyticsEvent;
import app.repository.UserHabitRepository;

/**
 * Kind 0 expects a BaseTabPresenter target and a TabsView extra and is given a Ritual. Other kinds
 * expect a Map target and a Tab extra.
 */
public final class TabConsumer
        implements Consumer {
    public final int kind;
    public final Object target;
    public final Object extra;

    public TabConsumer(final int kind, final Object target, final Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void accept(final Object o) {
        switch (this.kind) {
            default: {
                ((Map) this.target).put((Tab) this.extra, (String) o);
                return;
            }
            case 0: {
                final BaseTabPresenter ritualAlarm = (BaseTabPresenter) this.target;
                final TabsView view = (TabsView) this.extra;
                final Ritual ritual = (Ritual) o;
                // The event is tracked on every call, before any check, so a click is recorded
                // even when no habits end up shown.
                final AnalyticsEvent.EventParams eventParams = new AnalyticsEvent.EventParams("Screen", ritualAlarm.currentScreenName());
                ritualAlarm.eventTracker.trackEventWithProperties("Goal Already Done This Clicked", eventParams);
                final List<UserHabit> list;
                // Habits are queried only when the level has a skill goal and the data holds a
                // target ritual; otherwise the view gets an empty list. The presenter's data must
                // be a SkillLevelPresenterData.
                if (((SkillLevelPresenterData) ritualAlarm.getData()).skillLevel.getSkillGoal() != null && ((SkillLevelPresenterData) ritualAlarm.getData()).targetRitual.isPresent()) {
                    final long ritualId = ((Ritual) ((SkillLevelPresenterData) ritualAlarm.getData()).targetRitual.get()).getId();
                    final List<String> habitIds = ((SkillLevelPresenterData) ritualAlarm.getData()).skillLevel.getSkillGoal().getHabitIds();
                    final UserHabitRepository habitRepository = ritualAlarm.userHabitRepository;
                    // Habits of the ritual that are in the skill level, not deleted, in position order
                    final md0.b0_2 query = new md0.b0_2(UserHabit.columns);
                    final md0.z_2[] orders = new md0.z_2[1];
                    final md0.a0_2.c_2 position = UserHabit.positionColumn;
                    orders[0] = md0.z_2.b(position);
                    query.j(orders);
                    query.k(md0.m_2.b(UserHabit.ritualIdColumn.i(ritualId), UserHabit.habitIdColumn.l(habitIds), UserHabit.isDeletedColumn.u(false)));
                    // The query result passes through readHabits and then filterForToday before
                    // the view receives it.
                    list = habitRepository.filterForToday(habitRepository.readHabits(habitRepository.database.K(UserHabit.class, query)));
                } else {
                    // Collections.emptyList is immutable, so code given this list cannot add to
                    // it.
                    list = Collections.emptyList();
                }
                view.showTabs(list);
                return;
            }
        }
    }
}
