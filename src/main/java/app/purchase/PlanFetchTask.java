/*
 * Continues a plan lookup: a successful, non-empty result is passed on unchanged, and anything
 * else falls back to the remote plan source.
 */
package app.purchase;

import java.util.List;

import app.task.Continuation2;
import app.task.Task2;
import co.sylavik.shared.billing.WebPlanRepository;

public final class PlanFetchTask implements Continuation2 {
    public final WebPlanRepository billing;
    public final List plans;
    public final boolean forceRefresh;

    public PlanFetchTask(WebPlanRepository billing, List list, boolean forceRefresh) {
        this.billing = billing;
        this.plans = list;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public Object continueWith(Task2 task) {
        WebPlanRepository repository = this.billing;

        // A faulted task or an empty list both trigger the remote fetch, honoring forceRefresh.
        // Its results are mapped with PlanListMapper over the stored plans list.
        if (!task.isFaulted()) {
            List list = (List)task.getResult();

            if (!list.isEmpty()) {
                return task;
            }
        }

        return repository.remoteSource.getPlans(this.forceRefresh).onSuccess(new PlanListMapper(plans, 0));
    }
}
