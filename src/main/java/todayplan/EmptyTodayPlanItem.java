/*
 * Plan item with every field null, constructible only within this package.
 */
package todayplan;

public final class EmptyTodayPlanItem extends TodayPlanItem {
    protected EmptyTodayPlanItem() {
        super(null, null, null, null, null, null, null);
    }
}
