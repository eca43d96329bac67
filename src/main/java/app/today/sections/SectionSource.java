/*
 * Holds a Today plan manager so it can be passed as one value.
 */
package app.today.sections;

import today.plan.TodayPlanManager;

public final class SectionSource {

    public final TodayPlanManager source;
    public SectionSource(TodayPlanManager todayPlanManager) {
        this.source = todayPlanManager;
    }

}
