/*
 * Maps a ritual config to one with a usable image. When RitualAssetsHelper resolves the ritual
 * image to null, it logs the failure and rebuilds the config through create, using the journal
 * header image and passing every other field through unchanged. Otherwise the input config is
 * returned as it is.
 */
package app.alnotra.listeners;

import app.animation.RitualAssetsHelper;
import app.challenge3.RitualConfigMapper;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.ChallengeRitualConfig;

public final class ChallengeRitualConfigValidator implements RitualConfigMapper {
    @Override
    public final ChallengeRitualConfig mapRitualConfig(ChallengeRitualConfig config) {
        // Falls back to the journal header when the ritual image can't be resolved
        if (RitualAssetsHelper.resolve(config.getRitualImage()) == null) {
            Ln.wtf("ChallengeRitualConfigValidator", "Failed to find image for specified ritualResourceName=%s, falling back to %s", config.getRitualImage(), "ritualHeader://journal");
            config = ChallengeRitualConfig.create(config.getChallengeId(), config.getRitualAlarmHourOfDay(), config.getRitualAlarmMinute(), config.getRitualDays(), config.getRitualName(), "ritualHeader://journal", config.getAlarmFileName());
        }

        return config;
    }
}
