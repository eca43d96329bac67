package app.animation;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateFormat;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.language.LanguageSelector;

/**
 * Formats times of day (in the device's 12- or 24-hour clock, in the app's language) and
 * durations of habits, steps and sessions.
 */
public class ReminderHelper {

    private final Context context;
    private final LanguageSelector languageSelector;

    public ReminderHelper(Context context, LanguageSelector languageSelector) {
        this.context = context;
        this.languageSelector = languageSelector;
    }

    public boolean is24HourFormat() {
        return DateFormat.is24HourFormat(context);
    }

    /**
     * The time of day, e.g. "20:30" or "8:30 PM". A compact label ("8:30PM") leaves out the space
     * before the AM/PM marker.
     */
    public String formatTime(int hour, int minute, boolean compact) {
        Locale locale = languageSelector.getLocale();
        if (is24HourFormat()) {
            return String.format(locale, "%d:%02d", hour, minute);
        }
        int hour12 = hour % 12 == 0 ? 12 : hour % 12;
        String marker = hour < 12 ? "AM" : "PM";
        return String.format(locale, compact ? "%d:%02d%s" : "%d:%02d %s", hour12, minute, marker);
    }

    /** A step's duration: whole minutes as "5 min", shorter ones as "45 sec". */
    public String formatDuration(long millis) {
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        if (minutes > 0) {
            return minutes + " min";
        }
        return TimeUnit.MILLISECONDS.toSeconds(millis) + " sec";
    }

    /** A long duration such as "1 h 5 min 30 s"; parts that are zero are left out. */
    public String millisToLongDHMS(int millis) {
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);
        long days = seconds / 86400;
        long hours = seconds / 3600 % 24;
        long minutes = seconds / 60 % 60;
        long secs = seconds % 60;
        StringBuilder text = new StringBuilder();
        append(text, days, "d");
        append(text, hours, "h");
        append(text, minutes, "min");
        append(text, secs, "s");
        return text.length() == 0 ? "0 s" : text.toString();
    }

    private static void append(StringBuilder text, long value, String unit) {
        if (value > 0) {
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(value).append(' ').append(unit);
        }
    }

    /** A habit's duration for its edit field: "1:05:00" with hours, else "5:00". */
    public static String formatDuration(Resources resources, long millis) {
        return getFormattedDuration((int) millis);
    }

    /** A remaining time such as "4:05" or "1:02:03". */
    public static String getFormattedDuration(int millis) {
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);
        long hours = seconds / 3600;
        long minutes = seconds / 60 % 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%d:%02d", minutes, secs);
    }
}
