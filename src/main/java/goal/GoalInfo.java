package goal;

import co.sylavik.shared.data.enums.ItemKind;

import java.util.List;

import org.joda.time.DateTime;

/**
 * What the goal screen shows besides the level itself: the state of each day of the goal from its
 * start date, whether today is already done, and how the bottom call to action looks.
 */
public final class GoalInfo {
    public final List<ItemKind> days;
    public final DateTime startDate;
    public final boolean completedToday;
    public final boolean showBottomCta;
    public final boolean bottomCtaPrimary;

    public GoalInfo(List<ItemKind> days, DateTime startDate, boolean completedToday,
                    boolean showBottomCta, boolean bottomCtaPrimary) {
        this.days = days;
        this.startDate = startDate;
        this.completedToday = completedToday;
        this.showBottomCta = showBottomCta;
        this.bottomCtaPrimary = bottomCtaPrimary;
    }
}
