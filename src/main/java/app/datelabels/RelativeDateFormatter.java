package app.datelabels;

import app.camera.StringHelpers;

import app.coaching.strings.StringProvider;

import app.language.LanguageSelector;

import org.joda.time.LocalDate;

import text.ListStringFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import plurals.QuantityStrings;

public final class RelativeDateFormatter {
    public final LanguageSelector localeProvider;
    public final StringProvider resources;
    public final QuantityStrings quantityStrings;

    public RelativeDateFormatter(LanguageSelector localeProvider, StringProvider resources, QuantityStrings quantityStrings) {
        this.localeProvider = localeProvider;
        this.resources = resources;
        this.quantityStrings = quantityStrings;
    }

    /**
     * Builds monthName, a space, then the full month name of the day's start instant. For today or
     * yesterday, the matching label and ", " go in front.
     */
    public final String formatDayLabel(LocalDate date, LocalDate today) {
        final int month = date.getDayOfMonth();

        final String monthName = quantityStrings.format(month, localeProvider.resolveLocale());
        String dateFormatString = "MMMM";

        // SimpleDateFormat uses the default time zone, as does the java.util.Date built below, so
        // both read the same instant the same way.
        DateFormat dateFormat = new SimpleDateFormat(dateFormatString, localeProvider.resolveLocale());
        StringBuilder builder = StringHelpers.concatWithSeparator(monthName, " ");
        final int day = date.getDayOfMonth();
        // java.util.Date takes the year minus 1900 and a zero-based month, so year 2000, month 1
        // becomes 100 and 0.
        Date javaDate = new Date(date.getYear() - 1900, date.getMonthOfYear() - 1, day);
        LocalDate javaLd = LocalDate.fromDateFields(javaDate);

        if (javaLd.isBefore(date)) {
            // Each pass adds one hour (3600000 ms). The loop ends only once LocalDate.fromDateFields(javaDate) equals
            // date.
            while (!javaLd.equals(date)) {
                // Jump ahead an hour
                javaDate.setTime(javaDate.getTime() + 3600000);
                javaLd = LocalDate.fromDateFields(javaDate);
            }

            // now until the day changes again, move back a second at a time
            while (javaDate.getDate() == day) {
                javaDate.setTime(javaDate.getTime() - 1000);
            }

            // Step forward again to the first second of the day
            javaDate.setTime(javaDate.getTime() + 1000);
        } else if (javaLd.equals(date)) {
            // Prefer the earlier instant when it still falls on the same day (DST overlap)
            Date withoutInterval = new Date(javaDate.getTime() - TimeZone.getDefault().getDSTSavings());

            // getDSTSavings is 0 in zones without DST, so withoutInterval then equals javaDate and
            // the swap changes nothing.
            if (withoutInterval.getDate() == day) {
                javaDate = withoutInterval;
            }
        }

        // The builder already holds monthName and a space, so the month text from dateFormat is
        // appended after them.
        final String r = builder.append(dateFormat.format(javaDate)).toString();
        final LocalDate yesterday = today.minusDays(1);
        if (date.equals(today)) {
            return ListStringFormatter.concat(resources.getString("today"), ", ", r);
        } else if (date.equals(yesterday)) {
            return ListStringFormatter.concat(resources.getString("day_yesterday"), ", ", r);
        } else {
            return r;
        }
    }
}
