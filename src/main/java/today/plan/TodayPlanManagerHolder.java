/*
 * Wraps one TodayPlanManager so collaborators reach it through a shared holder.
 */
package today.plan;

public final class TodayPlanManagerHolder {

    public final TodayPlanManager manager;

    public TodayPlanManagerHolder(TodayPlanManager manager) {
        this.manager = manager;
    }
}
