/*
 * Predicate that tests whether items contains a key taken from the tested object. The mode picks
 * the key: 0 uses the Tab itself, 1 uses the uid of a UserHabit's habit, and 2 or any other value
 * uses a WebPlanJson's code.
 */
package app.ui.tabs;

import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.WebPlanJson;
import co.sylavik.shared.mvp.tabs.domain.model.Tab;

import java.util.List;
import java.util.function.Predicate;

public final class ListContainsPredicate implements Predicate {
    /**
     * Membership is checked with List.contains, so keys are matched by equals.
     */
    public final List items;
    public final int mode;

    public ListContainsPredicate(List items, int mode) {
        this.mode = mode;
        this.items = items;
    }

    @Override
    public final boolean test(Object o) {
        boolean result = false;
        // An object whose type does not fit the mode fails its cast with a ClassCastException.
        switch (mode) {
            case 0:
                if (items.contains((Tab) o)) {
                    result = true;
                }
                break;
            case 1:
                if (items.contains(((UserHabit) o).getHabit().getUid())) {
                    result = true;
                }
                break;
            case 2:
                if (items.contains(((WebPlanJson) o).getCode())) {
                    result = true;
                }
                break;
            // Any unknown mode behaves like mode 2.
            default:
                if (items.contains(((WebPlanJson) o).getCode())) {
                    result = true;
                }
                break;
        }
        return result;
    }
}
