/*
 * One callback object serves three interfaces, and what its three fields mean depends on which
 * constructor built it. Built with a CursorQuery and a statement, it acts as a database function.
 * Built with a Capture and a FileSaver.SourceCallback, as FileSaver does, it records a
 * TransportType and reacts to it.
 */
package app.prefetch2;

import android.database.sqlite.SQLiteDatabase;

import app.callbacks.PlayerEventHandler;
import app.functional.Callback;
import app.task.Capture;
import events.ScreenEvent;
import events.Disposable;
import app.encoding.CursorLogger;
import persistence.CursorCallback;
import app.eventstore.CursorQuery;

public final class EventsQueryCallback implements Callback, CursorQuery.RowHandler, Disposable.RegistryCallback {
    public final Object target;
    public final Object extra;
    public final Object argument;

    public EventsQueryCallback(final Object target, final Object extra, final Object argument) {
        this.target = target;
        this.extra = extra;
        this.argument = argument;
    }

    public EventsQueryCallback(final CursorQuery cursorQuery, final String statement) {
        this.target = cursorQuery;
        this.argument = statement;
        // Counts events at or above the attempt limit for each transport. apply reads this count
        // before running the matching DELETE, which uses the same threshold of 16, so the two
        // queries must stay in step.
        this.extra = "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name";
    }

    @Override
    public final Object apply(final Object o) {
        final CursorQuery cursorQuery = (CursorQuery)this.target;
        // Calling getClass here throws NullPointerException at once if the query is null, before
        // any statement runs.
        cursorQuery.getClass();
        final String s = (String)this.argument;
        final String s2 = (String)this.extra;
        final SQLiteDatabase db = (SQLiteDatabase)o;
        final CursorLogger logger = CursorQuery.LOGGER;
        db.compileStatement(s).execute();
        CursorQuery.readCursor(db.rawQuery(s2, null), new CursorCallback(cursorQuery, 1));
        db.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
        return null;
    }

    @Override
    public final void accept(final Object o) {
        final TransportType transportType = (TransportType) o;
        ((Capture)this.target).setValue(transportType);
        final FileSaver.SourceCallback callback = (FileSaver.SourceCallback) this.extra;
        callback.getClass();
        // CACHE only records the value. NETWORK also posts ScreenEvent(7) through the presenter.
        if (transportType == TransportType.NETWORK) {
            callback.getPresenter().onView(new ScreenEvent(7));
        }
    }

    @Override
    public final void invoke(final Object o) {
        ((PlayerEventHandler) o).getClass();
    }
}
