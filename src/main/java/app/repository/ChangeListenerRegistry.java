/*
 * Keeps Action listeners tied to the QueuedOperation table, and runs every one of them from a
 * callback that the constructor registers with the database.
 */
package app.repository;

import co.sylavik.shared.data.QueuedOperation;

import com.yahoo.squidb.data.SquidDatabase;

import java.util.ArrayList;

/**
 * This class listens to changes on the {@link QueuedOperation} table
 * and notifies the registered actions.
 */
public final class ChangeListenerRegistry {

    public final ArrayList<Action> listeners = new ArrayList<>();
    public final SquidDatabase database;

    public ChangeListenerRegistry(SquidDatabase database) {
        this.database = database;
        database.M(new com.yahoo.squidb.data.i_2(new md0.e0_2[]{QueuedOperation.table}) {
            @Override
            public final void c() {
                synchronized (ChangeListenerRegistry.this) {
                    // Iterates a copy under the registry lock, so an action may add or remove
                    // listeners without breaking this loop.
                    for (Action action : new ArrayList<>(listeners)) {
                        action.run();
                    }
                }
            }
        });
    }

}
