/*
 * Object with two roles, chosen by which constructor builds it. Built with a CursorQuery store and
 * a cutoff, it acts as a mapper over an SQLite database: it counts events older than the cutoff
 * per transport_name, then deletes them. Built with a timestamp and a Boolean, it acts as a view
 * action: it tells a HomeItemsView that the item with that timestamp changed its completed state.
 */
package app.today2;

import android.database.sqlite.SQLiteDatabase;

import app.eventstore.CursorQuery;
import events.Disposable;
import persistence.CursorCallback;
import presenter.BasePresenter;
import presenter.ScreenNamed;

public final class EventPurgeTask implements BasePresenter.ViewAction, CursorQuery.Mapper, Disposable.RegistryCallback {
    public final long timestamp;
    public final Object store;

    public EventPurgeTask(long timestamp, Boolean completed) {
        super();
        this.timestamp = timestamp;
        this.store = completed;
    }

    public EventPurgeTask(Object store, long timestamp) {
        super();
        this.store = store;
        this.timestamp = timestamp;
    }

    @Override
    public final Object apply(Object arg) {
        CursorQuery store = (CursorQuery) this.store;
        SQLiteDatabase database = (SQLiteDatabase) arg;
        // One argument, the cutoff in milliseconds as text, binds both the count query and the
        // delete, so both use the same cutoff.
        final String[] selectionArgs = new String[1];
        selectionArgs[0] = String.valueOf(this.timestamp);
        // The per-transport counts are read before the rows are deleted and are handed to
        // CursorCallback 0 together with the store.
        CursorQuery.readCursor(database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", selectionArgs), new CursorCallback(store, 0));
        // Returns the number of deleted rows, as SQLiteDatabase.delete reports it.
        return database.delete("events", "timestamp_ms < ?", selectionArgs);
    }

    @Override
    public final void accept2(ScreenNamed view) {
        // This cast throws ClassCastException if the object was built with the store constructor.
        Boolean completed = (Boolean) this.store;
        ((HomeItemsView) view).onItemUpdated(timestamp, completed);
    }

    @Override
    public final void invoke(Object listener) {
        // Nothing is called on the listener for this event.
    }
}
