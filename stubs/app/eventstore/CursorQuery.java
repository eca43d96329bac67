// Stand-in for the event-transport library's SQLite event store, under the name the decompiled code
// gives it (its steps are written out in the app's dispatchers): getDatabase opens the store's
// database, config holds its limits, clock and appNameProvider stamp its metrics, readCursor
// hands a cursor to a reader and closes it after.
// logger, LOGGER, defaultLogger and DEFAULT_ENCODING are the one default payload encoding ("proto")
// under the names the callers use. A reader is a Mapper (apply) or a Function (apply3), as each
// dispatcher names the method; the nested types are those readers under the callers' names.
package app.eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.encoding.CursorLogger;
import app.transport.SessionHelper;

public final class CursorQuery {
    public static final CursorLogger DEFAULT_ENCODING = new CursorLogger("proto");
    public static final CursorLogger logger = DEFAULT_ENCODING;
    public static final CursorLogger LOGGER = DEFAULT_ENCODING;
    public static final CursorLogger defaultLogger = DEFAULT_ENCODING;

    public final SQLiteOpenHelper helper;
    public final StoreConfig config;
    public final Clock clock;
    public final javax.inject.Provider<String> appNameProvider;

    public CursorQuery(SQLiteOpenHelper helper, StoreConfig config, Clock clock, javax.inject.Provider<String> appNameProvider) {
        this.helper = helper;
        this.config = config;
        this.clock = clock;
        this.appNameProvider = appNameProvider;
    }

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    /** The row id of the stored transport context with the same backend and priority, or null. */
    public static Long getContextId(SQLiteDatabase database, SessionHelper context) {
        Cursor cursor = database.query("transport_contexts", new String[] {"_id"}, "backend_name = ? and priority = ?",
                new String[] {context.backendName, String.valueOf(context.priority)}, null, null, null);
        try {
            return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : null;
        } finally {
            cursor.close();
        }
    }

    /** The row id of the stored transport context with the target's backend and priority, or null. */
    public static Long findTransportContextId(SQLiteDatabase database, app.eventmodel.EventTarget target) {
        Cursor cursor = database.query("transport_contexts", new String[] {"_id"}, "backend_name = ? and priority = ?",
                new String[] {target.backendName, String.valueOf(target.getPriority().ordinal())}, null, null, null);
        try {
            return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Adds count to the dropped events of the transport for the reason (kept as the reason's
     * ordinal), in one log_event_dropped row per transport and reason.
     */
    public void recordDroppedEvent(long count, app.metrics.Record.Reason reason, String transportName) {
        SQLiteDatabase database = getDatabase();
        String[] key = {transportName, String.valueOf(reason.ordinal())};
        Cursor cursor = database.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", key);
        boolean present;
        try {
            present = cursor.moveToNext();
        } finally {
            cursor.close();
        }
        if (present) {
            database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                    new Object[] {Long.valueOf(count), transportName, Integer.valueOf(reason.ordinal())});
        } else {
            android.content.ContentValues values = new android.content.ContentValues();
            values.put("log_source", transportName);
            values.put("reason", Integer.valueOf(reason.ordinal()));
            values.put("events_dropped_count", Long.valueOf(count));
            database.insert("log_event_dropped", null, values);
        }
    }

    /**
     * Up to limit stored events of the target's backend and priority, oldest row first (none when the
     * target has no stored context).
     */
    public java.util.ArrayList loadEvents(SQLiteDatabase database, app.eventmodel.EventTarget target, int limit) {
        java.util.ArrayList events = new java.util.ArrayList();
        Long contextId = findTransportContextId(database, target);
        if (contextId == null) {
            return events;
        }
        Cursor cursor = database.query("events", new String[] {"_id", "transport_name", "timestamp_ms", "uptime_ms", "code"},
                "context_id = ?", new String[] {String.valueOf(contextId)}, null, null, "_id", String.valueOf(limit));
        try {
            while (cursor.moveToNext()) {
                Integer code = cursor.isNull(4) ? null : Integer.valueOf(cursor.getInt(4));
                app.eventmodel.EventRecord event = new app.eventmodel.EventRecord(cursor.getString(1), cursor.getLong(2),
                        cursor.getLong(3), code, null);
                events.add(new SimpleStoredEvent(cursor.getLong(0), target, event));
            }
        } finally {
            cursor.close();
        }
        return events;
    }

    public static Object readCursor(Cursor cursor, Mapper reader) {
        try {
            return reader.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public static Object readCursor(Cursor cursor, Function reader) {
        try {
            return reader.apply3(cursor);
        } finally {
            cursor.close();
        }
    }

    // The wall clock the store stamps its metrics with.
    public interface Clock {
        long getTime();
    }

    public interface Mapper {
        Object apply(Object value);
    }

    public interface Function {
        Object apply3(Object value);
    }

    public interface Listener extends Mapper {
    }

    public interface RowHandler extends Mapper {
    }

    public interface CursorMapper extends Mapper {
    }

    public interface RowCallback extends Function {
    }

    public interface QueryFunction extends Function {
    }

    public interface DatabaseFunction extends Function {
    }

    // One metadata row of an event: its name and value.
    public static final class MetadataEntry {
        public final String name;
        public final String value;

        public MetadataEntry(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }
}
