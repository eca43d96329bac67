package app.eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import app.transport.DeliveryContext;

import java.util.ArrayList;
import java.util.List;

/**
 * The database of events waiting to be sent. Each delivery context that still holds events is
 * active.
 */
public class EventStore {
    public final Clock clock;
    public final SQLiteOpenHelper database;

    public EventStore(Clock clock, SQLiteOpenHelper database) {
        this.clock = clock;
        this.database = database;
    }

    public List<DeliveryContext> loadActiveContexts() {
        List<DeliveryContext> contexts = new ArrayList<>();
        try (Cursor cursor = database.getReadableDatabase()
                .rawQuery("SELECT DISTINCT backend_name, priority FROM events", null)) {
            while (cursor.moveToNext()) {
                contexts.add(new DeliveryContext(cursor.getString(0), cursor.getInt(1)));
            }
        }
        return contexts;
    }

    /** Work run on the store's open database; its result is handed back to the caller. */
    public interface DatabaseFunction<T> {
        T apply(Object database);
    }
}
