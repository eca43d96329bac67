// Stand-in for the event-transport library's count reader, under the name the decompiled code gives
// it: reads the rows of a "SELECT COUNT(*), transport_name ... GROUP BY transport_name" query and
// returns the dropped-event count per transport name. kind tells why the rows are dropped
// (0: older than the cutoff, 1: too many send attempts).
package persistence;

import android.database.Cursor;

import java.util.HashMap;
import java.util.Map;

import app.eventstore.CursorQuery;

public final class CursorCallback implements CursorQuery.Mapper {
    public final Object store;
    public final int kind;

    public CursorCallback(Object store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        Cursor cursor = (Cursor) value;
        Map<String, Long> counts = new HashMap<>();
        while (cursor.moveToNext()) {
            String transportName = cursor.getString(1);
            Long previous = counts.get(transportName);
            counts.put(transportName, (previous == null ? 0L : previous) + cursor.getLong(0));
        }
        return counts;
    }
}
