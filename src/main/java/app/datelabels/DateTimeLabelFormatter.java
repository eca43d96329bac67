package app.datelabels;

import app.coaching.strings.StringProvider;

import app.language.OnboardingState;
import app.language.LanguageSelector;

import app.timing.p_2;

import java.util.Locale;

import org.joda.time.DateTime;

import plurals.QuantityStrings;

public final class DateTimeLabelFormatter {
    public final LanguageSelector localeProvider;
    public final StringProvider resources;
    public final QuantityStrings quantityStrings;
    public final OnboardingState preferences;

    public DateTimeLabelFormatter(LanguageSelector localeProvider, StringProvider resources, QuantityStrings quantityStrings, OnboardingState preferences) {
        this.localeProvider = localeProvider;
        this.resources = resources;
        this.quantityStrings = quantityStrings;
        this.preferences = preferences;
    }

    /**
     * Returns the today or yesterday string, otherwise a label of short weekday, the quoted
     * monthName and the short month.
     */
    public final String formatRelativeDay(p_2 date, p_2 today) {
        if (date.equals(today)) {
            return resources.getString("today");
        }

        p_2 yesterday = today.l(1);
        if (date.equals(yesterday)) {
            return resources.getString("day_yesterday");
        }

        final int month = new p_2.a_2(date, date.d.g()).a();

        final String monthName = quantityStrings.format(month, localeProvider.resolveLocale());
        // monthName sits between single quotes inside the pattern, so it is meant to print as
        // literal text.
        String dateFormatString1 = "EEE, '" + monthName + "' MMM";
        String dateFormatString = dateFormatString1;
        Locale locale = localeProvider.resolveLocale();

        return (dateFormatString == null) ? date.toString() : ij0.a_2.b(dateFormatString).l(locale).g(date);
    }

    public final String formatDateTime(DateTime dateTime, p_2 today) {
        // The same time prints as 13:05 with "H:mm" and as 1:05 PM with "h:mm a".
        String timeFormat = preferences.use24HourFormat() ? "H:mm" : "h:mm a";

        // The day part uses dateTime's local date in dateTime's own zone, compared against today.
        return textjoin.ListStringFormatter.join(formatRelativeDay(dateTime.toLocalDate(), today), ", ",
                dateTime.toString(timeFormat));
    }
}
