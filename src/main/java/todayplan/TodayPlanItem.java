/*
 * Plan entry tied to a SkillLevel whose uid getUid returns. The class is not final, so
 * EmptyTodayPlanItem can extend it.
 */
package todayplan;

import co.sylavik.shared.data.SkillLevel;

public class TodayPlanItem extends TodayPlanEntry {

    public final SkillLevel card;

    public TodayPlanItem(String title, String key, String subtitle, String category, String extra, TodayPlanState state, SkillLevel card) {
        super(title, key, subtitle, category, extra, state);
        this.card = card;
    }

    @Override
    public final String getUid() {
        return card.getUid();
    }
}
