/*
 * Produces a Task2 of String for a given date; DailyReminderTextBuilder is the implementation in
 * this package.
 */
package app.dailycheck2;

import app.task.Task2;

import org.joda.time.DateTime;

public interface ReminderTextBuilder {
   Task2<String> build(DateTime dateTime);
}
