/*
 * Groups daily coaching items of one category into a single feed entry, with the FlaggedItem flag
 * set to false.
 */
package feed2;

import co.sylavik.shared.data.enums.DailyCoachingType;

import java.util.ArrayList;
import java.util.List;

public final class DailyCoachingsGroupItem extends FlaggedItem {
    public final List<DailyCoachingItem> coachings;
    public final DailyCoachingType category;

    public DailyCoachingsGroupItem(ArrayList<DailyCoachingItem> coachings, DailyCoachingType category) {
        super(false);
        this.coachings = coachings;
        this.category = category;
    }

    @Override
    public String getKey() {
        // Concatenates the member keys without separators: ids a and b give
        // AllDailyCoachings_DailyCoaching_aDailyCoaching_b, and an empty list gives
        // AllDailyCoachings_.
        return "AllDailyCoachings_" + coachings.stream()
                .map(DailyCoachingItem::getKey)
                .reduce("", String::concat);
    }
}
