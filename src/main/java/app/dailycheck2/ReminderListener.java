/*
 * Two no-argument callbacks; DailyReminderTextBuilder.build calls onStart when it stores its empty
 * day entry.
 */
package app.dailycheck2;

public interface ReminderListener {
   void onStart();
   void onFinish();
}
