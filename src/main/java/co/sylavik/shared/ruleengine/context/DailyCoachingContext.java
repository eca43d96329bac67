package co.sylavik.shared.ruleengine.context;

import co.sylavik.shared.data.DailyCoaching;

/**
 * The "dailyCoaching" value of the daily coaching congrat script: the coaching just done.
 */
public class DailyCoachingContext {
    private final DailyCoaching dailyCoaching;

    public DailyCoachingContext(DailyCoaching dailyCoaching) {
        this.dailyCoaching = dailyCoaching;
    }

    public DailyCoaching getDailyCoaching() {
        return dailyCoaching;
    }
}
