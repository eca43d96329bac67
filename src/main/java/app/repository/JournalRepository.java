/*
 * Finds the journal note stored for one calendar day. findNoteForDay reads every JournalDayNoteRow
 * whose timestamp falls within that day, logs an error when more than one exists, and returns the
 * latest or null.
 */
package app.repository;

import co.sylavik.shared.Ln;

import com.yahoo.squidb.data.SquidCursor;

import app.database.AppDatabase;

import java.util.ArrayList;

import content.JournalDayNoteRow;

import org.joda.time.DateTime;

import md0.m_2;
import md0.b0_2;

public final class JournalRepository {
    public final AppDatabase database;

    public JournalRepository(AppDatabase database) {
        this.database = database;
    }

    public final JournalDayNoteRow findNoteForDay(DateTime dateTime) {
        b0_2 query = new b0_2(JournalDayNoteRow.columns);
        // Bounds are start of day inclusive to start of next day exclusive, in dateTime's zone;
        // for 14:30 on a day both midnights bracket it. Adding the day before withTimeAtStartOfDay
        // keeps the upper bound right across a daylight-saving shift.
        query.where(m_2.b(JournalDayNoteRow.dateProperty.gte(dateTime.withTimeAtStartOfDay().getMillis()),
                JournalDayNoteRow.dateProperty.lt(dateTime.plusDays(1).withTimeAtStartOfDay().getMillis())));
        // Newest first, so with duplicates index 0 holds the latest note.
        query.orderBy(JournalDayNoteRow.dateProperty.desc());
        ArrayList<JournalDayNoteRow> notes = new ArrayList<>();
        SquidCursor<JournalDayNoteRow> cursor = this.database.K(JournalDayNoteRow.class, query);
        try {
            while (cursor.moveToNext()) {
                JournalDayNoteRow journalDayNote = new JournalDayNoteRow();
                journalDayNote.readPropertiesFromCursor(cursor);
                notes.add(journalDayNote);
            }
        } finally {
            cursor.close();
        }
        if (notes.size() > 1) {
            Ln.e("JournalDayNoteRepository", "There are: " + notes.size() + " notes stored for the day: " + dateTime + ". There should be only one.");
        }
        return notes.size() > 0 ? notes.get(0) : null;
    }
}
