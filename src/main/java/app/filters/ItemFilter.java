package app.filters;

import java.util.List;
import java.util.function.Predicate;

import todayplan.EmptyTodayPlanItem;
import todayplan.TodayPlanEntry;
import todayplan.TodayPlanState;

/**
 * Predicate built by app.inappmessage.UseCaseTask with the dependencies it keeps, and by
 * batch.ItemProcessor (kind 21, over the item ids it is given); {@code value} selects the test.
 * Kind 2 (UseCaseTask 4: the Today presenter and the new items) keeps a shown plan card that the
 * new items hold completed: a plan card's key names its state, so a card completed since it was
 * shown is gone from the new keys. No call site shows what the other kinds test, so they throw.
 */
public class ItemFilter implements Predicate<Object> {
    private final int value;
    private final Object dependency;
    private final Object dependency2;

    public ItemFilter(int value, Object dependency, Object dependency2) {
        this.value = value;
        this.dependency = dependency;
        this.dependency2 = dependency2;
    }

    public ItemFilter(Object dependency, int value) {
        this(value, dependency, null);
    }

    @Override
    public boolean test(Object item) {
        switch (value) {
            case 2:
                if (!(item instanceof TodayPlanEntry) || item instanceof EmptyTodayPlanItem
                        || ((TodayPlanEntry) item).state == TodayPlanState.COMPLETED) {
                    return false;
                }
                String uid = ((TodayPlanEntry) item).getUid();
                for (Object newItem : (List<?>) dependency2) {
                    if (newItem instanceof TodayPlanEntry && !(newItem instanceof EmptyTodayPlanItem)
                            && ((TodayPlanEntry) newItem).state == TodayPlanState.COMPLETED
                            && uid.equals(((TodayPlanEntry) newItem).getUid())) {
                        return true;
                    }
                }
                return false;
            default:
                throw new IllegalStateException("Unknown ItemFilter kind " + value);
        }
    }
}
