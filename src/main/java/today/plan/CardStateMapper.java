/*
 * Adapts TodayPlanManager's two state lookups to a Function so card lists can be mapped through
 * streams: mode 0 looks up a custom card's state by its uid, and every other mode computes a skill
 * track card's state.
 */
package today.plan;

import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.mvp.main.today.config.model.TodayPlanCustomCardJson;

import java.util.function.Function;

import todayplan.TodayPlanState;

/**
 * Maps a {@link TodayPlanCustomCardJson} (mode 0) or a {@link SkillLevel} (any other mode)
 * to its {@link TodayPlanState}
 */
public final class CardStateMapper implements Function<Object, TodayPlanState> {

    public final int mode;
    public final TodayPlanManager todayPlan;

    public CardStateMapper(TodayPlanManager todayPlan, int mode) {
        this.mode = mode;
        this.todayPlan = todayPlan;
    }

    @Override
    public TodayPlanState apply(Object card) {
        // The mode must match the element type or the cast throws ClassCastException;
        // TodayPlanManager.getCardStates passes mode 1 for its SkillLevel list.
        switch (mode) {
            case 0: {
                TodayPlanCustomCardJson customCard = (TodayPlanCustomCardJson) card;
                return todayPlan.getCardState(customCard.getUid());
            }
            default:
                return todayPlan.computeCardState((SkillLevel) card);
        }
    }
}
