/*
 * Turns Joda dates and date-times into display labels. A date gives a localized word for today or
 * yesterday, or otherwise a weekday and month pattern with a quantity-formatted day of month
 * between them. A date-time gives that label followed by the clock time in 12- or 24-hour form.
 */
package app.datelabels;

import app.coaching.strings.StringProvider;

import app.language.DeviceInfoProvider;
import app.language.LanguageSelector;

import org.joda.time.LocalDate;

import text.ListStringFormatter;

import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import plurals.QuantityStrings;

public final class DateTimeLabelFormatter {
    public final LanguageSelector localeProvider;
    public final StringProvider resources;
    public final QuantityStrings quantityStrings;
    public final DeviceInfoProvider preferences;

    public DateTimeLabelFormatter(LanguageSelector localeProvider, StringProvider resources, QuantityStrings quantityStrings, DeviceInfoProvider preferences) {
        this.localeProvider = localeProvider;
        this.resources = resources;
        this.quantityStrings = quantityStrings;
        this.preferences = preferences;
    }

    public final String formatRelativeDay(LocalDate date, LocalDate today) {
        if (date.equals(today)) {
            return resources.getString("today");
        }

        LocalDate yesterday = today.minusDays(1);
        if (date.equals(yesterday)) {
            return resources.getString("day_yesterday");
        }

        // month holds the day of the month, 1 to 31, which quantityStrings formats for the
        // resolved locale.
        final int month = date.getDayOfMonth();

        final String monthName = quantityStrings.format(month, localeProvider.resolveLocale());
        // The formatted day is wrapped in single quotes so the Joda pattern prints it literally.
        // For day 5 the pattern is EEE, then the quoted text formatted from 5, then MMM.
        String dateFormatString1 = "EEE, '" + monthName + "' MMM";
        String dateFormatString = dateFormatString1;
        Locale locale = localeProvider.resolveLocale();

        return (dateFormatString == null) ? date.toString() : DateTimeFormat.forPattern(dateFormatString).withLocale(locale).print(date);
    }

    public final String formatDateTime(DateTime dateTime, LocalDate today) {
        // The device preference picks the time pattern: a 14:05 time prints as 14:05 with the
        // 24-hour setting, and otherwise as 2:05 followed by the AM/PM marker.
        String timeFormat = preferences.is24HourFormat() ? "H:mm" : "h:mm a";

        // The day part comes from the date-time's own local date, so the today/yesterday check
        // uses the date-time's zone. The two parts are joined by a comma and a space.
        return ListStringFormatter.concat(formatRelativeDay(dateTime.toLocalDate(), today), ", ",
                dateTime.toString(timeFormat));
    }
}
