package app.alarm;

import app.notifications2.NotificationCallback;
import app.repository.UserHabitRepository;
import app.skill4.SkillLevelResolver;

import co.sylavik.shared.config.Feature;

/**
 * What the alarm receiver needs to ring a ritual's alarm: the notifications, the feature flags,
 * the ritual's habits and its current skill level.
 */
public final class AlarmStarter {
    public final MissedAlarmNotifier missedAlarmNotifier;
    public final Feature feature;
    public final NotificationCallback notifier;
    public final UserHabitRepository userHabitRepository;
    public final SkillLevelResolver skillLevelProvider;

    public AlarmStarter(MissedAlarmNotifier missedAlarmNotifier, Feature feature, NotificationCallback notifier,
                        UserHabitRepository userHabitRepository, SkillLevelResolver skillLevelProvider) {
        this.missedAlarmNotifier = missedAlarmNotifier;
        this.feature = feature;
        this.notifier = notifier;
        this.userHabitRepository = userHabitRepository;
        this.skillLevelProvider = skillLevelProvider;
    }
}
