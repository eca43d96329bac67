/*
 * Holds the clock and the date label formatter the journal editor needs. It finds a config's
 * type-of-entry question key and lists each day of a date range with a label relative to today.
 */
package app.journal2;

import app.time.Clock;
import app.datelabels.DateTimeLabelFormatter;
import app.journal.JournalModel;
import app.journal.JournalTypeChoicesModel;
import app.journalconfig.JournalConfig;

import co.sylavik.shared.util.ImmutablePair;

import java.util.ArrayList;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public final class JournalHelper {

    public final Clock repository;

    public final DateTimeLabelFormatter calendar;

    public JournalHelper(Clock repository, DateTimeLabelFormatter calendar) {
        this.repository = repository;
        this.calendar = calendar;
    }

    /**
     * Returns the key of the first type-of-entry question in config order, or an empty string when there
     * is none; never null.
     */
    public static String getDefaultTypeKey(JournalConfig config) {
        for (JournalModel journalItem : config.getItems()) {
            if (journalItem instanceof JournalTypeChoicesModel) {
                return journalItem.key();
            }
        }
        return "";
    }

    /**
     * Walks day by day from minDate's date up to and including maxDate's date, because the loop
     * stops before the day after maxDate. For a minDate on Monday and a maxDate on Thursday it
     * yields four pairs, and a minDate after maxDate yields an empty list. Times of day are
     * ignored.
     */
    public final ArrayList<ImmutablePair<LocalDate, String>> buildDateEntries(DateTime now, DateTime minDate, DateTime maxDate) {
        ArrayList<ImmutablePair<LocalDate, String>> dateSuggestions = new ArrayList<>();
        LocalDate startDate = minDate.toLocalDate();
        final LocalDate endDate = maxDate.toLocalDate().plusDays(1);
        while (startDate.isBefore(endDate)) {
            dateSuggestions.add(new ImmutablePair<>(
                    startDate,
                    this.calendar.formatRelativeDay(startDate, now.toLocalDate()))
            );
            startDate = startDate.plusDays(1);
        }
        return dateSuggestions;
    }
}
