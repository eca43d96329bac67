package todayplan;

import co.sylavik.shared.data.SkillLevel;

/**
 * A Today plan card for a letter level: its extra text is the level's letter info instead of a
 * duration. Otherwise it is a TodayPlanItem.
 */
public class LetterCardItem extends TodayPlanItem {

    public LetterCardItem(String title, String key, String subtitle, String category, String letterInfo, TodayPlanState state, SkillLevel card) {
        super(title, key, subtitle, category, letterInfo, state, card);
    }
}
