package co.sylavik.shared.billing;

/**
 * Tells which plan codes are known: a code passes (ConditionFilter kind 2) when the plan store
 * holds a plan under it.
 */
public final class PlanCodeLookup {
    public final WebPlanRepository planStore;

    public PlanCodeLookup(WebPlanRepository planStore) {
        this.planStore = planStore;
    }
}
