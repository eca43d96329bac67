/*
 * Supplies the hour frames and remote configs of each daily coaching type. getTimeFrames starts
 * from fixed default frames and replaces them with the frames of the type's config when that
 * config is present and lists frames. CoachingHabitFinder uses the result to map an hour to a type
 * and to detect frames that cross midnight. findConfig and getRitualTag dispatch on the type and
 * return empty for types they do not handle.
 */
package app.coaching5;

import app.coachingconfig.MorningConfigProvider;
import app.coachingconfig.NightlyConfigProvider;
import app.coachingconfig.FocusConfigProvider;
import app.coachingconfig.HealthyConfigProvider;

import app.coaching2.GarviDexPlayerConfig;

import app.config.ConfigProvider;

import co.sylavik.shared.config.Feature;
import co.sylavik.shared.data.CoachingConfig;
import co.sylavik.shared.data.TimeFrame;
import co.sylavik.shared.data.enums.DailyCoachingType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

public final class CoachingTimeFrames {

    /**
     * Frames are start and end hours. The defaults 3–9, 9–13, 13–19 and 19–3 cover the whole day,
     * and only the nightly one has its end below its start, which is how a frame crossing midnight
     * is recognised.
     */
    public final static TimeFrame earlyMorningFrame = new TimeFrame(3, 9);
    public final static TimeFrame afternoonFrame = new TimeFrame(13, 19);
    public final static TimeFrame nightlyFrame = new TimeFrame(19, 3);
    public final static TimeFrame focusFrame = new TimeFrame(9, 13);

    public final MorningConfigProvider morningConfigProvider;
    public final NightlyConfigProvider nightlyConfigProvider;
    public final FocusConfigProvider focusConfigProvider;
    public final Feature features;
    public final HealthyConfigProvider healthyConfigProvider;
    public final GarviDexPlayerConfig seriesConfigProvider;

    public CoachingTimeFrames(Feature features,
                              MorningConfigProvider morningConfigProvider,
                              NightlyConfigProvider nightlyConfigProvider,
                              FocusConfigProvider focusConfigProvider,
                              HealthyConfigProvider healthyConfigProvider,
                              GarviDexPlayerConfig seriesConfigProvider) {
        this.features = features;
        this.morningConfigProvider = morningConfigProvider;
        this.nightlyConfigProvider = nightlyConfigProvider;
        this.focusConfigProvider = focusConfigProvider;
        this.healthyConfigProvider = healthyConfigProvider;
        this.seriesConfigProvider = seriesConfigProvider;
    }

    /**
     * Returns a fixed tag string for MORNING, NIGHTLY and FOCUS and empty for every other type; a
     * null type makes the switch throw NullPointerException.
     */
    public static Optional<String> getRitualTag(DailyCoachingType coachingType) {
        switch (coachingType) {
            case MORNING:
                return Optional.of("cCAxackZvA");
            case NIGHTLY:
                return Optional.of("wm6ngl5E53");
            case FOCUS:
                return Optional.of("TuUby01JeD");
            default:
                return Optional.empty();
        }
    }

    public final Optional<CoachingConfig> findConfig(DailyCoachingType coachingType) {
        switch (coachingType) {
            case MORNING:
                return morningConfigProvider.getConfig();
            case NIGHTLY:
                return nightlyConfigProvider.getConfig();
            case FOCUS:
                return focusConfigProvider.getConfig();
            case HEALTHY:
                return healthyConfigProvider.getConfig();
            case SERIES:
                return seriesConfigProvider.getConfig();
            default:
                return Optional.empty();
        }
    }

    /**
     * Every type other than NIGHTLY and FOCUS, including HEALTHY and SERIES, gets the morning
     * defaults and the morning config. For example, getTimeFrames(HEALTHY) returns 3–9 and 13–19
     * unless the morning config lists frames.
     */
    public final List<TimeFrame> getTimeFrames(DailyCoachingType type) {
        List<TimeFrame> timeFrames;
        ConfigProvider<CoachingConfig> configProvider;
        if (type == DailyCoachingType.NIGHTLY) {
            timeFrames = Collections.singletonList(nightlyFrame);
            configProvider = nightlyConfigProvider;
        } else if (type == DailyCoachingType.FOCUS) {
            timeFrames = Collections.singletonList(focusFrame);
            configProvider = focusConfigProvider;
        } else {
            timeFrames = new ArrayList<>();
            configProvider = morningConfigProvider;
            timeFrames.add(earlyMorningFrame);
            timeFrames.add(afternoonFrame);
        }

        // Config frames replace the defaults entirely rather than adding to them, so a config with
        // an empty non-null list yields no frames at all.
        if (configProvider.getConfig().isPresent()) {
            CoachingConfig config = configProvider.getConfig().get();
            if (config.getTimeFrames() != null) {
                timeFrames = config.getTimeFrames();
            }
        }

        return timeFrames;
    }
}
