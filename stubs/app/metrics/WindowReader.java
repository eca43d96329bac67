// Stand-in for the event-transport library's time-window reader, under a name of the app's: reads
// the single row of "SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1" and gives
// the metrics window from that last upload time to the end time it was made with.
package app.metrics;

import android.database.Cursor;

import app.eventstore.CursorQuery;

public final class WindowReader implements CursorQuery.Mapper {
    public final long endMs;

    public WindowReader(long endMs) {
        this.endMs = endMs;
    }

    @Override
    public Object apply(Object value) {
        Cursor cursor = (Cursor) value;
        cursor.moveToNext();
        return new Window(cursor.getLong(0), endMs);
    }
}
