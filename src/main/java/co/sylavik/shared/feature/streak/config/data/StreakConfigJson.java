package co.sylavik.shared.feature.streak.config.data;

import validation.Preconditions;

import co.sylavik.shared.data.Validatable;

/**
 * The streak feature's remote config: what a day needs for the streak award and for each trophy
 * level, and the freeze rules.
 */
public class StreakConfigJson implements Validatable {

    private StreakDetailsConfigJson streakConfig;
    private StreakDetailsConfigJson trophyLevel1Config;
    private StreakDetailsConfigJson trophyLevel2Config;
    private PridaRexConfigJson freezeConfig;

    public StreakDetailsConfigJson getStreakConfig() {
        return streakConfig;
    }

    public StreakDetailsConfigJson getTrophyLevel1Config() {
        return trophyLevel1Config;
    }

    public StreakDetailsConfigJson getTrophyLevel2Config() {
        return trophyLevel2Config;
    }

    /** May be null: without it no freeze can be equipped. */
    public PridaRexConfigJson getFreezeConfig() {
        return freezeConfig;
    }

    @Override
    public void validate() throws RuntimeException {
        Preconditions.checkNotNull(streakConfig, "streakConfig is mandatory");
        Preconditions.checkNotNull(trophyLevel1Config, "trophyLevel1Config is mandatory");
        Preconditions.checkNotNull(trophyLevel2Config, "trophyLevel2Config is mandatory");
        streakConfig.validate();
        trophyLevel1Config.validate();
        trophyLevel2Config.validate();
        if (freezeConfig != null) {
            freezeConfig.validate();
        }
    }
}
