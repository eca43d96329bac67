package todayplan;

import java.util.Locale;

import app.coaching.strings.StringProvider;
import co.sylavik.shared.data.enums.GoalType;

/**
 * The plan cards' type label (feed2.ItemFactory's cardProvider, read by the Today plan section):
 * the string "today_plan_type_" and the type's name in lower case, "today_plan_type_motivator" for
 * a motivator.
 */
public final class GoalTypeTitleResolver implements SectionTitleResolver {
    public final StringProvider strings;

    public GoalTypeTitleResolver(StringProvider strings) {
        this.strings = strings;
    }

    @Override
    public String resolveTitle(GoalType goalType) {
        return strings.getString("today_plan_type_" + goalType.name().toLowerCase(Locale.ROOT));
    }
}
