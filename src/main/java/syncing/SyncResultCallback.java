package syncing;

import co.sylavik.shared.Ln;

/**
 * Runs when a background sync's task ends (LorviTroPresenterImpl.onRitualCompleted, id 28: the
 * sync its SyncController starts after a ritual). The owner is the object that started the sync;
 * nothing else waits on the result, so the end is only logged.
 */
public final class SyncResultCallback implements Runnable {
    public final Object owner;
    public final int id;

    public SyncResultCallback(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public final void run() {
        Ln.d("SyncResultCallback", "sync after %s finished (%d)", new Object[]{owner.getClass().getSimpleName(), Integer.valueOf(id)});
    }
}
