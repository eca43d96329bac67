/*
 * Plan entry backed by a custom card model; its uid comes from that model, so customCard must be
 * non-null whenever getUid is called.
 */
package todayplan;

import co.sylavik.shared.mvp.main.today.config.model.TodayPlanCustomCardJson;

public final class CustomCardItem extends TodayPlanEntry {
    public final TodayPlanCustomCardJson customCard;

    public CustomCardItem(String title, String key, String subtitle, String category, String extra, TodayPlanState state,
                          TodayPlanCustomCardJson customCard) {
        super(title, key, subtitle, category, extra, state);
        this.customCard = customCard;
    }

    @Override
    public final String getUid() {
        return customCard.getUid();
    }
}
