package co.sylavik.shared.ruleengine.context;

/**
 * The "builder" of the daily coaching congrat script: the coaching it congratulates.
 */
public class DailyCoachingCongratBuilderContext extends CongratBuilderContext {
    private final DailyCoachingContext dailyCoaching;

    public DailyCoachingCongratBuilderContext(DailyCoachingContext dailyCoaching) {
        this.dailyCoaching = dailyCoaching;
    }

    public DailyCoachingContext getDailyCoaching() {
        return dailyCoaching;
    }
}
