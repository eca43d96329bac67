/*
 * Builds one day's reminder text asynchronously. Each build starts a fresh reminderTexts map. It
 * first checks whether every custom ritual was last done on the given day; if so, it signals the
 * listener and stores an empty entry. It then makes one Task2 per custom ritual: notification
 * content when that ritual's alarm applies to the day, otherwise a null result. After all of them,
 * DispatchTask 23 receives this builder and the date to finish the text. findCustom is called once
 * for each loop.
 */
package app.dailycheck2;

import java.util.ArrayList;
import java.util.HashMap;

import org.joda.time.DateTime;

import app.async.TaskContinuation;
import app.congrat.NotificationContentManager;
import app.content4.DispatchTask;
import remoteconfig.RemoteConfig;
import app.repository.AlarmStore;
import app.repository.RitualRepository;
import app.storage.DayEndPreference;
import app.task.Task2;
import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.AlarmDays;
import co.sylavik.shared.data.Ritual;
import app.time.AppDateTime;
import app.time.DateUtils;

public final class DailyReminderTextBuilder implements ReminderTextBuilder {
   public final RitualRepository rituals;
   public final AlarmStore schedules;
   public final NotificationContentManager notifier;
   public final ReminderListener listener;
   /**
    * Replaced with a new map at the start of every build, so entries never carry over between
    * calls. Keys have the form hour*100+minute.
    */
   public HashMap<Integer, String> reminderTexts = new HashMap<>();
   public final ReminderManager timeCalculator;
   public final DayEndPreference settings;
   public final AppDateTime dateHelper;

   public DailyReminderTextBuilder(
         final RitualRepository rituals,
         final AlarmStore schedules,
         final NotificationContentManager notifier,
         final ReminderListener listener,
         final ReminderManager timeCalculator,
         final DayEndPreference settings,
         final AppDateTime dateTimeUtils) {
      this.rituals = rituals;
      this.schedules = schedules;
      this.notifier = notifier;
      this.listener = listener;
      this.timeCalculator = timeCalculator;
      this.settings = settings;
      this.dateHelper = dateTimeUtils;
   }

   @Override
   public final Task2<String> build(final DateTime dateTime) {
      this.reminderTexts = new HashMap<>();
      final RitualRepository rituals = this.rituals;
      // Stays true only while every ritual was last done on the given day
      boolean allSameDay = true;
      // Holds the lastDone of the last ritual iterated, not of every ritual. With no custom
      // rituals it stays null, so no empty entry is added, even though allSameDay is still true.
      DateTime lastDone = null;
      for (final Ritual ritual : rituals.findCustom()) {
         lastDone = ritual.getLastDone();
         if (!DateUtils.isSameDay(lastDone, dateTime)) {
            allSameDay = false;
         }
      }
      DateTime dayStart = null;
      if (allSameDay && lastDone != null) {
         // Joda's arguments here are year, month, day, hour, minute, second, so this is 00:00:01
         // on the last-done day.
         dayStart = new DateTime(lastDone.getYear(), lastDone.getMonthOfYear(), lastDone.getDayOfMonth(), 0, 0, 1);
      }
      if (dayStart != null) {
         // For 00:00:01 this is 0*100+0 = 0, so the empty entry always lands under key 0.
         final int key = dayStart.getHourOfDay() * 100 + dayStart.getMinuteOfHour();
         this.listener.onStart();
         this.reminderTexts.put(key, "");
      }
      final ArrayList tasks = new ArrayList();
      for (final Ritual ritual2 : rituals.findCustom()) {
         Task2<String> forResult;
         final DateTime lastDone2 = ritual2.getLastDone();
         final Alarm nextAlarm = this.schedules.findByRitual(ritual2);
         // A ritual gets content only when all four conditions hold. AppDateTime.isAfter must not
         // report it done after the date. It must have an alarm, the alarm must be enabled, and
         // the alarm must repeat on the date's day of week. A missing alarm yields a null result
         // rather than an error.
         if (!AppDateTime.isAfter(lastDone2, dateTime) && nextAlarm != null && nextAlarm.isEnabled() && AlarmDays.repeatsOn(nextAlarm, dateTime.getDayOfWeek())) {
            // The time comes from findEarliestTrigger on the ReminderManager's own timeCalculator
            // field. TaskContinuation 16 then receives the content together with this builder and
            // the ritual's alarm.
            final DateTime calculateTime = this.timeCalculator.timeCalculator.findEarliestTrigger(ritual2, dateTime);
            final RemoteConfig.ScriptKey ritual_REMINDER = RemoteConfig.ScriptKey.RITUAL_REMINDER;
            forResult = this.notifier.getNotificationContent(ritual_REMINDER, ritual2, calculateTime).continueWith(new TaskContinuation(16, this, nextAlarm));
         } else {
            forResult = Task2.forResult(null);
         }
         // Every custom ritual adds exactly one task, so whenAll waits on as many tasks as
         // findCustom returned in this loop.
         tasks.add(forResult);
      }
      return Task2.whenAll(tasks).continueWith(new DispatchTask(23, this, dateTime));
   }
}
