/*
 * Skill level feed item that adds section kinds, a date, an expanded flag and a title, all of
 * which take part in equality.
 */
package feed2;

import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.enums.GoalState;
import co.sylavik.shared.data.enums.ItemKind;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;

public final class InProgressItem extends SkillLevelItem {

    public final List<ItemKind> sections;
    public final DateTime date;
    public final boolean expanded;
    public final String title;

    /**
     * Parameters arrive as locked, skill, hidden but are passed to SkillLevelItem as skill,
     * locked, hidden, and the caller's sections list is kept by reference.
     */
    public InProgressItem(boolean locked, SkillLevel skill, boolean hidden, ArrayList<ItemKind> sections, DateTime date, boolean expanded, String title) {
        super(skill, locked, hidden);
        this.sections = sections;
        this.date = date;
        this.expanded = expanded;
        this.title = title;
    }

    /**
     * True whenever the skill level state is anything other than IN_PROGRESS, so an in-progress
     * skill reports false.
     */
    @Override
    public final boolean isAvailable() {
        return skillLevel.getState() != GoalState.IN_PROGRESS;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || InProgressItem.class != o.getClass()) return false;
        if (!super.equals(o)) return false;
        InProgressItem that = (InProgressItem) o;
        // title is compared too, so items that differ only in title are not equal.
        return Objects.equals(sections, that.sections)
                && expanded == that.expanded
                && Objects.equals(date, that.date)
                && Objects.equals(title, that.title);
    }
}
