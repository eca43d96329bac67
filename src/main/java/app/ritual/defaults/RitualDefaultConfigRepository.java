/*
 * Reads per-type ritual defaults from remote config under the key config_default_rituals and
 * resolves a name, hour and minute for a ritual type. Each value comes from the matching remote
 * entry when that entry has one. Otherwise the name comes from the string provider, and the time
 * comes from a fixed hour per type or, for other types, the current clock time.
 */
package app.ritual.defaults;

import co.sylavik.shared.data.enums.RitualType;
import co.sylavik.shared.data.ritual.remote.RitualDefaultConfig;
import co.sylavik.shared.data.ritual.remote.RitualDefaultConfigs;
import co.sylavik.shared.util.JsonMapper;

import app.alnotra.listeners.ConfigMapper;

import app.coaching.strings.StringProvider;

import remoteconfig.RemoteConfig;
import remoteconfig.BaseConfigProvider;

import app.time.Clock;

import defaults.DefaultValues;

/**
 * Provides default config for rituals (name and default time).
 */
public final class RitualDefaultConfigRepository extends BaseConfigProvider<RitualDefaultConfigs> {

    private static final String REMOTE_CONFIG_KEY = "config_default_rituals";
    public final StringProvider ritualNameProvider;
    public final Clock           timeProvider;

    public RitualDefaultConfigRepository(StringProvider ritualNameProvider,
                                         Clock timeProvider,
                                         RemoteConfig remoteConfig,
                                         JsonMapper mapper) {
        super(remoteConfig, mapper);
        this.ritualNameProvider = ritualNameProvider;
        this.timeProvider = timeProvider;
    }

    @Override
    public Class<RitualDefaultConfigs> getConfigClass() {
        return RitualDefaultConfigs.class;
    }

    @Override
    public String getRemoteConfigKey() {
        return REMOTE_CONFIG_KEY;
    }

    public DefaultValues getDefaultRitualTime(RitualType type) {
        // A missing entry or a null name falls back to the provider's display name for the type.
        RitualDefaultConfig defaultConfig = findDefaultConfig(type);
        String name = defaultConfig != null ? defaultConfig.getName() : null;
        if (name == null) {
            name = ritualNameProvider.getRitualTypeName(type);
        }

        defaultConfig = findDefaultConfig(type);
        Integer defaultRitualHour = defaultConfig != null ? defaultConfig.getHour() : null;

        int hour;
        switch (type) {
            case MORNING:
                hour = 8;
                break;

            case AFTERNOON:
                hour = 13;
                break;

            case EVENING:
                hour = 23;
                break;

            // Any type outside the three named ones takes the clock's current hour and minute, so
            // at 14:37 it yields 14 and 37 unless remote config overrides them.
            default:
                hour = timeProvider.now().getHourOfDay();
                break;
        }

        // The remote hour overrides the fallback independently of the minute: a config hour of 7
        // with no minute gives 7:00 for MORNING.
        if (defaultRitualHour != null) {
            hour = defaultRitualHour;
        }

        defaultConfig = findDefaultConfig(type);
        Integer defaultRitualMinute = defaultConfig != null ? defaultConfig.getMinute() : null;

        int minute;
        switch (type) {
            case MORNING:
            case AFTERNOON:
            case EVENING:
                minute = 0;
                break;

            default:
                minute = timeProvider.now().getMinuteOfHour();
                break;
        }

        if (defaultRitualMinute != null) {
            minute = defaultRitualMinute;
        }

        return new DefaultValues(name, hour, minute);
    }

    public RitualDefaultConfig findDefaultConfig(RitualType ritualType) {
        // Yields null when there is no config or when the mapper finds nothing for this type,
        // which is why every caller above checks for null.
        return (RitualDefaultConfig) getConfig()
            .map(new ConfigMapper(ritualType, 9))
            .orElse(null);
    }
}
