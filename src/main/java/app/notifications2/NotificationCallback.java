/*
 * Declares the events a notification layer reports: ritual lifecycle changes (removed, restored,
 * dismissed, snoozed, scheduled, completed), alarm setup and rescheduling with the user's habits,
 * skill-level plan changes, and scheduling or cancelling of single PushNotificationConfig entries.
 */
package app.notifications2;

import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.ruleengine.data.PushNotificationConfig;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import app.ritual.reminder.RitualReminderDisabler;

public interface NotificationCallback {
    void onRemoved(Ritual ritual);

    void onIdRemoved(String str);

    void onPlanRestored(SkillLevel skillLevel);

    void onTitleUpdated(Alarm alarm, String str);

    void onSetup(Alarm alarm, boolean enabled, List<UserHabit> list);

    void onSetupRefreshed(Alarm alarm, boolean enabled, List<UserHabit> list);

    /**
     * The time here is a raw long, unlike onScheduled and onConfigScheduled, which take a
     * DateTime.
     */
    void onRescheduled(Alarm alarm, long time, List<UserHabit> list, SkillLevel skillLevel);

    void onClearAll();

    void onPlanUpdated(SkillLevel skillLevel);

    void onPlanRemoved(SkillLevel skillLevel);

    void onBatchAdded(Ritual ritual, ArrayList arrayList);

    void onBatchRemoved(Ritual ritual, ArrayList arrayList);

    void onScheduled(RitualReminderDisabler disabler, Ritual ritual, DateTime dateTime);

    void onDismissed(Ritual ritual);

    void onSnoozed(Ritual ritual);

    /**
     * Receives the same config and DateTime pairing that BatchNotificationScheduler reads from
     * each ImmutablePair.
     */
    void onConfigScheduled(PushNotificationConfig pushNotificationConfig, DateTime dateTime);

    void onConfigCanceled(PushNotificationConfig pushNotificationConfig);

    void onScheduleCanceled(Ritual ritual);

    void onRestored(Ritual ritual);

    /** The ritual was played to its end (LorviTro's last habit completed). */
    void trackRitualComplete(Ritual ritual);
}
