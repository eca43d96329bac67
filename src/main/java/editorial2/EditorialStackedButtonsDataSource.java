/*
 * Keeps an in-memory list of stacked-button store items backed by the database, loaded once on the
 * background executor before the first read or replace. Reads and replacements hold buttonsLock,
 * which is also the monitor that awaitInitialLoad waits on. replaceButtons changes the list and
 * the table together inside one database transaction.
 */
package editorial2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.EditorialStackedButtons;

import app.android.TaskRunner;
import app.async.TaskContinuation3;
import app.database.AppDatabase;
import app.storage.BackgroundExecutor;
import app.task.Task2;
import app.ui.tabs.FilterPredicate;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.stream.Collectors;

public final class EditorialStackedButtonsDataSource {
    private static final String TAG = "EditorialStackedButtonsDataSource";
    public final AppDatabase database;
    public final EditorialStackButtonMapper mapper;
    public final ThreadPoolExecutor executor;
    public List<StoreItem> buttons;
    public final Object buttonsLock = new Object();
    public boolean initialLoadDone = false;

    public EditorialStackedButtonsDataSource(AppDatabase db, EditorialStackButtonMapper mapper, BackgroundExecutor executor) {
        this.database = db;
        this.mapper = mapper;
        this.executor = executor.executor;
    }

    /**
     * With a non-empty uid list it removes the matching items from memory and deletes each uid's
     * row. With an absent or empty list it deletes every row and starts a new empty list.
     * endTransaction runs even when a step throws.
     */
    public final void replaceButtons(Optional<List<String>> optional) {
        synchronized (this.buttonsLock) {
            try {
                awaitInitialLoad();
                this.database.beginTransaction();
                if (optional.isPresent() && !optional.get().isEmpty()) {
                    this.buttons.removeIf(new FilterPredicate(optional, 8));
                    for (String uid : optional.get()) {
                        this.database.deleteWhere(EditorialStackedButtons.class, EditorialStackedButtons.uidColumn.eq(uid));
                    }
                } else {
                    this.database.deleteWhere(EditorialStackedButtons.class, null);
                    this.buttons = new ArrayList<>();
                }
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        }
    }

    /**
     * An absent or empty filter returns the held list itself, not a copy, so later changes show
     * through. A non-empty filter returns a new list of items whose uid is in it.
     */
    public final List<StoreItem> getButtons(Optional<List<String>> optional) {
        synchronized (this.buttonsLock) {
            awaitInitialLoad();
            if (optional.isPresent() && !optional.get().isEmpty()) {
                return (List<StoreItem>) this.buttons.stream().filter(new EditorialStackButtonFilter(optional, 0)).collect(Collectors.toList());
            }
            return this.buttons;
        }
    }

    public final void awaitInitialLoad() {
        // Exits without taking the lock once the load has finished.
        if (this.initialLoadDone) {
            return;
        }
        synchronized (this.buttonsLock) {
            this.initialLoadDone = false;
        }
        // The load runs on the background executor, not on the caller's thread. Its end, failed or
        // not, marks it done.
        Task2.call(new TaskRunner(this, 14), this.executor, null).continueWith(new TaskContinuation3(this, 18));
        while (!this.initialLoadDone) {
            Ln.w(TAG, "waiting for initial load from DB");
            try {
                // wait releases buttonsLock while blocked, so the background load can complete
                // even though the callers here already hold that lock. An interrupt is logged and
                // the loop keeps waiting.
                this.buttonsLock.wait();
            } catch (InterruptedException e) {
                Ln.e(TAG, e, "interrupted");
            }
        }
    }
}
