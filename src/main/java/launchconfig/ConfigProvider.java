package launchconfig;

import ritual.LaunchRitualMapper;

import ritualconfig.RemoteConfigSource;

/**
 * What the launch ritual card is built from: its remote configuration and the mapper that turns
 * it into the card's item.
 */
public final class ConfigProvider {
    public final LaunchRitualMapper mapper;
    public final RemoteConfigSource configSource;

    public ConfigProvider(LaunchRitualMapper mapper, RemoteConfigSource configSource) {
        this.mapper = mapper;
        this.configSource = configSource;
    }
}
