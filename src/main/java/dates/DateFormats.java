package dates;

import android.content.Context;

import app.animation.ReminderHelper;

import org.joda.time.DateTime;

/** Formats dates for display with the user's time settings. */
public final class DateFormats {
    private DateFormats() {
    }

    /** The time of day of dateTime, e.g. "20:30" or "8:30 PM", as the reminder helper writes it. */
    public static String formatTime(Context context, DateTime dateTime, ReminderHelper reminderHelper) {
        return reminderHelper.formatTime(dateTime.getHourOfDay(), dateTime.getMinuteOfHour(), false);
    }
}
