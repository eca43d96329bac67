package co.sylavik.shared.config.share.model.data;

import co.sylavik.shared.data.DailyCoaching;

/**
 * A daily coaching to share and the link the share opens.
 */
public class DailyCoachingShareData {

    private final DailyCoaching dailyCoaching;
    private final String link;

    public DailyCoachingShareData(DailyCoaching dailyCoaching, String link) {
        this.dailyCoaching = dailyCoaching;
        this.link = link;
    }

    public String getLink() {
        return link;
    }

    public DailyCoaching getDailyCoaching() {
        return dailyCoaching;
    }
}
