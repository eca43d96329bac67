/*
 * Single-method contract that maps a GoalType to a title string.
 */
package todayplan;

import co.sylavik.shared.data.enums.GoalType;

public interface SectionTitleResolver {
    String resolveTitle(GoalType goalType);
}
