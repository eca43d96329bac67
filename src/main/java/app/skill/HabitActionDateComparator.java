package app.skill;

import co.sylavik.shared.data.SkillGoalHabitAction;

import java.util.Comparator;

/**
 * Orders skill goal habit actions by their date, earliest first.
 */
public final class HabitActionDateComparator implements Comparator<SkillGoalHabitAction> {
    @Override
    public final int compare(SkillGoalHabitAction a, SkillGoalHabitAction b) {
        return a.getDate().compareTo(b.getDate());
    }
}
