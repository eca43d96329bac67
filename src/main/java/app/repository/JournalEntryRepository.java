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
import content.ContentTable;

import org.joda.time.DateTime;

public final class JournalEntryRepository {

    public final AppDatabase database;
    public final JsonMapper jsonMapper;

    public final ArrayList listeners;

    public JournalEntryRepository(AppDatabase database, JsonMapper jsonMapper) {
        this.database = database;
        this.jsonMapper = jsonMapper;
        this.listeners = new ArrayList();
    }

    /**
     * Never returns null: a missing id throws IllegalArgumentException.
     */
    public ContentRecord findById(String id) {

        md0.c_2 criteria = ContentTable.id.i(id);
        ContentTable row = database.p(
                ContentTable.class,
                criteria,
                ContentTable.columns);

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
        ContentTable row = database.p(ContentTable.class, ContentTable.id.i(id), ContentTable.columns);
        if (row == null) {
            throw new IllegalArgumentException("No JournalEntryDB with id=" + id);
        }
        row.set(ContentTable.link, link);
        boolean saved = database.J(row, 0);
        if (row.containsNonNullValue(ContentTable.timestamp)) {
            notifyDayChanged(new DateTime(row.get(ContentTable.timestamp)));
        }
        return saved;
    }

    public List<JournalEntry> findByDay(DateTime dateTime) {
        // The window runs from the start of the given day to the start of the next, both in the
        // DateTime's own zone. A day with a clock change therefore keeps its true length.
        md0.b0_2 queryBuilder = new md0.b0_2(ContentTable.columns)
                .k(md0.m_2.b(ContentTable.timestamp.j(dateTime.withTimeAtStartOfDay().getMillis()),
                        ContentTable.timestamp.o(dateTime.plusDays(1)
                                .withTimeAtStartOfDay().getMillis())))
                .j(ContentTable.timestamp.h());

        List<ContentTable> list = new ArrayList<>();

        // Stays null if opening the cursor throws, hence the check in finally.
        SquidCursor<ContentTable> cursor = null;
        try {
            cursor = database.K(ContentTable.class,
                    queryBuilder);
            while (cursor.moveToNext()) {
                ContentTable contentRecord = new ContentTable();
                contentRecord.readPropertiesFromCursor(cursor);
                list.add(contentRecord);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Rows are mapped only after the cursor is closed. The raw cast lets the ContentRecord
        // results fill the declared JournalEntry list.
        return (List) list.stream()
                .map(this::toModel)
                .collect(Collectors.toList());
    }

    public ContentRecord toModel(ContentTable row) {
        String id = row.get(ContentTable.id);
        int position = row.get(ContentTable.position);
        // An empty text column becomes null.
        String text = row.get(ContentTable.text).isEmpty() ? null : row.get(ContentTable.text);
        // A missing timestamp stays null instead of turning into epoch 0.
        Long ts = row.containsNonNullValue(ContentTable.timestamp) ? row.get(ContentTable.timestamp) : null;
        DateTime timestamp = ts == null ? null : new DateTime(ts);
        String title = row.get(ContentTable.title);
        String subtitle = row.get(ContentTable.subtitle);
        String link = row.get(ContentTable.link);
        String payloadString = row.get(ContentTable.payload);
        Map<String, Object> payload;
        try {
            // Any parse failure surfaces as IllegalStateException, so callers deal with one
            // unchecked type.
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

    public void notifyDayChanged(DateTime dateTime) {
        // Every listener must be a DayChangeListener. Callbacks run while the lock is held, so one
        // that changes the list during the loop makes it throw ConcurrentModificationException.
        synchronized (listeners) {
            for (Object listener : listeners) {
                ((DayChangeListener) listener).onDateChanged(dateTime);
            }
        }
    }
}
