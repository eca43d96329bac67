/*
 * Keeps the joined circles in memory and hands each changed list to a task on one background
 * thread. The constructor starts a task on that single-thread executor, and getCircles and
 * saveCircles block on lock until loaded is true. saveCircles compares sorted copies, replaces the
 * cache at once and only then schedules the task, so readers see the new list before that task
 * runs.
 */
package app.circles;

import app.background2.DispatchCallable;
import app.callbacks3.SortComparator;
import app.circle.ContentOwnerHolder;
import app.clicks.TaskContinuation;
import app.dailycheck.DeferredTask;
import app.database.AppDatabase;
import app.subscription.mapping.PurchaseStateMapper;
import app.task.Task2;
import co.sylavik.shared.Ln;
import co.sylavik.shared.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class JoinedCirclesDatabaseWrapper {
    public static final SortComparator BY_ID = new SortComparator(4);
    public List<ContentOwnerHolder> circles;
    public final AppDatabase database;
    public final Executor executor;
    public final Object lock;
    public boolean loaded;
    public final PurchaseStateMapper store;

    public JoinedCirclesDatabaseWrapper(AppDatabase appDatabase, PurchaseStateMapper purchaseStateMapper) {
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        this.lock = new Object();
        this.loaded = false;
        this.database = appDatabase;
        this.store = purchaseStateMapper;
        this.executor = newSingleThreadExecutor;
        synchronized (this.lock) {
            this.loaded = false;
        }
        Task2.call(new DeferredTask(this, 4), newSingleThreadExecutor, null).continueWith(new TaskContinuation(this, 21));
    }

    public void awaitLoaded() {
        // Must run while holding lock, as both callers do, or wait throws
        // IllegalMonitorStateException; wait only returns on a notify of lock, an interrupt or a
        // spurious wakeup, so whatever sets loaded has to notify lock, and an interrupt is logged
        // before the loop waits again.
        while (!this.loaded) {
            Ln.w("JoinedCirclesDatabaseWrapper", "waiting for initial load from DB", new Object[0]);
            try {
                this.lock.wait();
            } catch (InterruptedException e) {
                Ln.e("JoinedCirclesDatabaseWrapper", e, "interrupted", new Object[0]);
            }
        }
    }

    public List<ContentOwnerHolder> getCircles() {
        List<ContentOwnerHolder> list;
        synchronized (this.lock) {
            awaitLoaded();
            // Returns the cached list object itself. saveCircles sorts a copy and replaces the
            // field rather than changing that object.
            list = this.circles;
        }
        return list;
    }

    public boolean saveCircles(List<ContentOwnerHolder> list) {
        ArrayList arrayList = new ArrayList(list);
        synchronized (this.lock) {
            awaitLoaded();
            List<ContentOwnerHolder> list2 = new ArrayList(this.circles);
            SortComparator sortComparator = BY_ID;
            // Sorting both copies with BY_ID makes the comparison ignore input order, so a
            // reordered but otherwise equal list returns false without any write.
            Collections.sort(list2, sortComparator);
            Collections.sort(arrayList, sortComparator);
            if (CollectionUtils.listsEqual(list2, arrayList)) {
                return false;
            }
            this.circles = new ArrayList(arrayList);
        }
        // Runs outside lock on the single-thread executor, so tasks run in the order they were
        // scheduled; true means scheduled, not finished.
        Task2.call(new DispatchCallable(6, this, arrayList), this.executor, null);
        return true;
    }
}
