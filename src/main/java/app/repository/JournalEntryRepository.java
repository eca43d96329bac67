/*
 * Maps stored JournalEntryRow records to ContentRecord models and tells registered listeners when
 * a day's entries change. findById and findByDay read rows through database and pass each one to
 * toModel. toModel turns the row's columns into a JournalEntry and parses the payload column as a
 * JSON map with jsonMapper. setLink changes one row and then calls notifyDayChanged with that
 * row's timestamp. notifyDayChanged walks listeners while holding a lock on that list.
 */
package app.repository;

import app.database.AppDatabase;

import co.sylavik.shared.util.JSONStructureException;
import co.sylavik.shared.util.JSONValidationException;
import co.sylavik.shared.util.JsonMapper;

import com.google.common.collect.k0_2;
import com.yahoo.squidb.data.SquidCursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import journal.ContentRecord;
import journal.JournalEntry;
import content.JournalEntryRow;

import org.joda.time.DateTime;

public final class JournalEntryRepository {

    public final AppDatabase database;
    public final JsonMapper jsonMapper;

    /**
     * Raw list read by notifyDayChanged, which casts each element to DayChangeListener, so any
     * other element type throws ClassCastException there. The loop holds this list's lock, so code
     * changing the list under the same lock cannot alter it mid-iteration.
     */
    public final ArrayList listeners;

    public JournalEntryRepository(AppDatabase database, JsonMapper jsonMapper) {
        this.database = database;
        this.jsonMapper = jsonMapper;
        this.listeners = new ArrayList();
    }

    /**
     * Throws IllegalArgumentException when no row is read instead of returning null. toModel can
     * also throw IllegalStateException when the payload is rejected.
     */
    public ContentRecord findById(String id) {

        md0.c_2 criteria = JournalEntryRow.id.i(id);
        JournalEntryRow row = database.p(
                JournalEntryRow.class,
                criteria,
                JournalEntryRow.columns);

        if (row == null) {
            throw new IllegalArgumentException("No JournalEntryDB with id=" + id);
        }

        return toModel(row);
    }

    /**
     * Stores the entry's photo (its link column) and tells the entry's day; a missing id throws
     * IllegalArgumentException, as findById does.
     */
    public boolean setLink(String id, String link) {
        JournalEntryRow row = database.p(JournalEntryRow.class, JournalEntryRow.id.i(id), JournalEntryRow.columns);
        if (row == null) {
            throw new IllegalArgumentException("No JournalEntryDB with id=" + id);
        }
        row.set(JournalEntryRow.link, link);
        boolean saved = database.J(row, 0);
        // Listeners hear of the change only when the row has a timestamp; a row without one is
        // written with no notification. The notification runs after database.J, whatever boolean
        // it returned.
        if (row.containsNonNullValue(JournalEntryRow.timestamp)) {
            notifyDayChanged(new DateTime(row.get(JournalEntryRow.timestamp)));
        }
        return saved;
    }

    /**
     * Bounds run from the start of dateTime's day to the start of the next day, in dateTime's
     * zone, with rows ordered on timestamp. For example, any time on a given day selects that
     * day's rows. All rows are copied out before the cursor closes, then each is mapped by
     * toModel, so one rejected payload makes the whole call throw.
     */
    public List<JournalEntry> findByDay(DateTime dateTime) {
        md0.b0_2 queryBuilder = new md0.b0_2(JournalEntryRow.columns)
                .k(md0.m_2.b(JournalEntryRow.timestamp.j(dateTime.withTimeAtStartOfDay().getMillis()),
                        JournalEntryRow.timestamp.o(dateTime.plusDays(1)
                                .withTimeAtStartOfDay().getMillis())))
                .j(JournalEntryRow.timestamp.h());

        List<JournalEntryRow> list = new ArrayList<>();

        // cursor starts as null so the finally block can skip close when database.K throws before
        // assigning it.
        SquidCursor<JournalEntryRow> cursor = null;
        try {
            cursor = database.K(JournalEntryRow.class,
                    queryBuilder);
            while (cursor.moveToNext()) {
                JournalEntryRow contentRecord = new JournalEntryRow();
                contentRecord.readPropertiesFromCursor(cursor);
                list.add(contentRecord);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // The stream yields ContentRecord values, and the raw List cast returns them as
        // List<JournalEntry> with no check on each element.
        return (List) list.stream()
                .map(this::toModel)
                .collect(Collectors.toList());
    }

    /**
     * An empty text becomes null and a missing timestamp becomes a null DateTime; the other string
     * columns pass through as read. A payload that jsonMapper rejects with JSONStructureException
     * or JSONValidationException is rethrown as IllegalStateException. The parsed map goes through
     * k0_2.d before JournalEntry.create.
     */
    public ContentRecord toModel(JournalEntryRow row) {
        String id = row.get(JournalEntryRow.id);
        int position = row.get(JournalEntryRow.position);
        String text = row.get(JournalEntryRow.text).isEmpty() ? null : row.get(JournalEntryRow.text);
        Long ts = row.containsNonNullValue(JournalEntryRow.timestamp) ? row.get(JournalEntryRow.timestamp) : null;
        DateTime timestamp = ts == null ? null : new DateTime(ts);
        String title = row.get(JournalEntryRow.title);
        String subtitle = row.get(JournalEntryRow.subtitle);
        String link = row.get(JournalEntryRow.link);
        String payloadString = row.get(JournalEntryRow.payload);
        Map<String, Object> payload;
        try {
            payload = jsonMapper.fromJson(payloadString, Map.class);
        } catch (JSONStructureException | JSONValidationException e) {
            throw new IllegalStateException("Cannot deserialize json string to Map");
        }

        return JournalEntry.create(id,
                position,
                text,
                timestamp,
                title,
                subtitle,
                link,
                k0_2.d(payload));
    }

    /**
     * Calls onDateChanged on each listener in list order while holding the lock on listeners. A
     * listener that blocks therefore delays any other code waiting on that lock, and an exception
     * from one listener stops the remaining ones from being called.
     */
    public void notifyDayChanged(DateTime dateTime) {
        synchronized (listeners) {
            for (Object listener : listeners) {
                ((DayChangeListener) listener).onDateChanged(dateTime);
            }
        }
    }
}
