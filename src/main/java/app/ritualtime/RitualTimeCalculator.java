package app.ritualtime;

import app.coaching.strings.StringProvider;
import app.repository.AlarmStore;
import app.storage.DayEndPreference;
import app.time.AppDateTime;
import app.time.Clock;

import remoteconfig.RemoteConfig;

/**
 * What the ritual card's time texts are worked out from (FeatureServiceFactory kind 4 builds it,
 * feed2.ItemFactory reads it): the clock, the remote "config_warn_to_complete_hour", the string
 * templates, the alarms, the day-end hour preference and the date helper.
 */
public final class RitualTimeCalculator {
    public final Clock clock;
    public final RemoteConfig remoteConfig;
    public final StringProvider strings;
    public final AlarmStore alarms;
    public final DayEndPreference dayEnd;
    public final AppDateTime dateTime;
    public final RitualStatus ritualStatus;

    public RitualTimeCalculator(Clock clock, RemoteConfig remoteConfig, StringProvider strings,
                                AlarmStore alarms, DayEndPreference dayEnd, AppDateTime dateTime) {
        this.clock = clock;
        this.remoteConfig = remoteConfig;
        this.strings = strings;
        this.alarms = alarms;
        this.dayEnd = dayEnd;
        this.dateTime = dateTime;
        this.ritualStatus = new RitualStatus(clock);
    }
}
